/*
 * Wires one EditNewsTabActivity. The Builder takes an AppComponent and an EditNewsTabView, build
 * verifies both, and the constructor links providers so inject can give the activity its presenter
 * and adapter. Values from appComponent are fetched anew on each get. The model, tab list, adapter
 * and presenter are made on first use and reused for this component's life.
 */
package com.talrivex.module_news.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.component.EditNewsTabComponent;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.factory.EditNewsTabAdapterFactory;
import com.talrivex.module_news.factory.EditNewsTabListFactory;
import com.talrivex.module_news.mvp.model.EditNewsTabModelFactory;
import com.talrivex.module_news.mvp.presenter.EditNewsTabPresenter;
import com.talrivex.module_news.mvp.presenter.EditNewsTabPresenter_Factory;
import com.talrivex.module_news.mvp.ui.activity.EditNewsTabActivity;
import com.talrivex.module_news.mvp.ui.activity.EditNewsTabFieldSetter;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for one EditNewsTabActivity. The tab list is scoped, so the adapter the
 * activity shows and the presenter that fills it hold the same List.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditNewsTabComponentImpl implements EditNewsTabComponent {
  // Message of the NullPointerException each appComponent lambda throws when the app component
  // returns null.
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  // A field because the presenter factory and inject both read it. Being memoized, it gives the
  // activity the same adapter the presenter's provider returns.
  private Provider<EditNewsTabAdapter> adapterProvider;

  private Provider<EditNewsTabPresenter> presenterProvider;

  private DaggerEditNewsTabComponentImpl(AppComponent appComponent, EditNewsTabView module) {
    // Plain lambdas, not memoized: each get() asks appComponent again.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    Provider modelProvider = DoubleCheck.provider(EditNewsTabModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Each element is a String-to-String map. DoubleCheck keeps the first list
    // EditNewsTabListFactory yields, and this one provider goes to both the adapter factory and
    // the presenter factory, so they share one List object.
    Provider<List<Map<String, String>>> tabListProvider = DoubleCheck.provider(EditNewsTabListFactory.getInstance());
    // Memoized as well, so later gets return the adapter built around that first list.
    this.adapterProvider = DoubleCheck.provider(EditNewsTabAdapterFactory.create(tabListProvider));
    // The view is wrapped inline since only the presenter uses it.
    this.presenterProvider = DoubleCheck.provider(EditNewsTabPresenter_Factory.create(modelProvider, InstanceFactory.create(module), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, tabListProvider, adapterProvider));
  }

  public static EditNewsTabComponent.Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(EditNewsTabActivity activity) {
    // The first get builds the presenter; any later inject call, for this or another activity,
    // gets that same instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    // The adapter goes in through EditNewsTabFieldSetter, not the base injector, and comes from
    // the same memoized provider the presenter was built with.
    EditNewsTabFieldSetter.setEditTabAdapter(activity, adapterProvider.get());
  }

  // Setters reject null at once. build throws IllegalStateException if either value is missing,
  // and a repeated setter call keeps the last value.
  private static final class Builder implements EditNewsTabComponent.Builder {
    private AppComponent appComponent;

    private EditNewsTabView module;

    @Override
    public EditNewsTabComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EditNewsTabComponent.Builder module(EditNewsTabView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public EditNewsTabComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(module, EditNewsTabView.class);
      return new DaggerEditNewsTabComponentImpl(appComponent, module);
    }
  }
}
