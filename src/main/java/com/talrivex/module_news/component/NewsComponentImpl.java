/*
 * Wires one fragment's dependencies. The Builder collects an AppComponent and a NewsView, build
 * checks both are set, and the constructor links providers so inject can hand the fragment its
 * presenter. Values read from appComponent are fetched again on every get. The model,
 * RxPermissions and presenter are built lazily on first use and then reused for the life of this
 * component.
 */
package com.talrivex.module_news.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.talrivex.module_news.contract.NewsView;
import com.talrivex.module_news.factory.RxPermissionsFactory;
import com.talrivex.module_news.mvp.model.NewsModelFactory;
import com.talrivex.module_news.mvp.presenter.NewsPresenter;
import com.talrivex.module_news.mvp.presenter.NewsPresenter_Factory;
import com.talrivex.module_news.mvp.ui.fragment.NewsFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the object graph for one NewsFragment: the model, the RxPermissions of its activity and
 * the presenter are created once per component; the rest is fetched from appComponent on request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsComponentImpl implements NewsComponent {
  // Message of the NullPointerException each appComponent lambda throws when the app component
  // returns null.
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  // The only provider kept as a field; the rest live on only as captures inside this chain.
  private Provider<NewsPresenter> presenterProvider;

  private NewsComponentImpl(AppComponent appComponent, NewsView module) {
    // Plain lambdas, not memoized: each get() asks appComponent again.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    // DoubleCheck creates the model on its first get() and returns that same instance afterwards.
    Provider modelProvider = DoubleCheck.provider(NewsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    Provider<NewsView> moduleProvider = InstanceFactory.create(module);
    // Built from the same NewsView instance the presenter receives, and memoized, so one
    // RxPermissions serves the presenter.
    Provider<RxPermissions> rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(moduleProvider));
    this.presenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider));
  }

  public static NewsComponent.Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(NewsFragment fragment) {
    // The first call builds the presenter chain; later calls, even for another fragment, receive
    // that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  // Each setter rejects null at once with NullPointerException. build throws IllegalStateException
  // if either value was never set, and calling a setter twice keeps the last value.
  private static final class Builder implements NewsComponent.Builder {
    private AppComponent appComponent;

    private NewsView module;

    @Override
    public NewsComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewsComponent.Builder module(NewsView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public NewsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(module, NewsView.class);
      return new NewsComponentImpl(appComponent, module);
    }
  }
}
