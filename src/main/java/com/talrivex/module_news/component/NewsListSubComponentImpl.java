/*
 * Wires a NewsListSubFragment. The Builder takes an AppComponent and a NewsListSubView, build
 * checks both, and the constructor chains providers so inject can hand the fragment a presenter
 * and an adapter. App-wide values are fetched from appComponent on every get. The model, the news
 * list, the adapter and the presenter are each built on first use and then reused for this
 * component's life.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.factory.NewsListAdapterFactory;
import com.talrivex.module_news.factory.NewsListFactory;
import com.talrivex.module_news.mvp.model.NewsListSubModelFactory;
import com.talrivex.module_news.mvp.presenter.NewsListSubPresenter;
import com.talrivex.module_news.mvp.presenter.NewsListSubPresenter_Factory;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.fragment.NewsListFragmentAdapterInjector;
import com.talrivex.module_news.mvp.ui.fragment.NewsListSubFragment;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for one NewsListSubFragment. The page list is scoped, so the adapter and
 * the presenter work on the same List; model, adapter and presenter are created once.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListSubComponentImpl implements NewsListSubComponent {
  // Message of the NullPointerException each appComponent lambda throws when the app component
  // returns null.
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  // Kept as a field because both the presenter factory and inject read it. Since it is memoized,
  // the fragment receives the very adapter the presenter was given.
  private Provider<NewsListAdapter> adapterProvider;

  private Provider<NewsListSubPresenter> presenterProvider;

  private NewsListSubComponentImpl(AppComponent appComponent, NewsListSubView module) {
    // Plain lambdas, not memoized: each get() asks appComponent again.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    Provider modelProvider = DoubleCheck.provider(NewsListSubModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck keeps the first list NewsListFactory yields. This single provider feeds both the
    // adapter factory and the presenter factory, so both receive the same List object.
    Provider<List<NewsInfo>> newsListProvider = DoubleCheck.provider(NewsListFactory.getInstance());
    // Also memoized, so every later get returns the adapter built around that first list.
    this.adapterProvider = DoubleCheck.provider(NewsListAdapterFactory.create(newsListProvider));
    // The view is wrapped inline because only the presenter needs it. The presenter also takes the
    // list provider and the adapter provider above.
    this.presenterProvider = DoubleCheck.provider(NewsListSubPresenter_Factory.create(modelProvider, InstanceFactory.create(module), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsListProvider, adapterProvider));
  }

  public static NewsListSubComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NewsListSubFragment fragment) {
    // Both gets hit memoized providers, so repeated injections, even into another fragment,
    // receive the same presenter and adapter. The presenter is set first, then the adapter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    NewsListFragmentAdapterInjector.injectAdapter(fragment, adapterProvider.get());
  }

  // Setters reject null immediately. build throws IllegalStateException unless both values were
  // set, and a setter called twice keeps the last value.
  private static final class Builder implements NewsListSubComponent.Builder {
    private AppComponent appComponent;

    private NewsListSubView module;

    @Override
    public NewsListSubComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewsListSubComponent.Builder module(NewsListSubView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public NewsListSubComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(module, NewsListSubView.class);
      return new NewsListSubComponentImpl(appComponent, module);
    }
  }
}
