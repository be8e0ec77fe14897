/*
 * Produces CurrentServicePresenter objects for Dagger. The factory keeps six providers and
 * resolves none of them until get() is called. get() resolves the CurrentServiceModel2 and
 * CurrentServiceView and hands them to the presenter's constructor. It then resolves four
 * framework objects and passes them to CurrentServicePresenter_MembersInjector, which assigns them
 * to fields. Constructor arguments are therefore available inside the constructor, while the
 * injected fields become usable only after it returns.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.CurrentServiceModel2;
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CurrentServicePresenter_Factory implements Factory<CurrentServicePresenter> {
  /**
   * Its value becomes the presenter's first constructor argument, the model.
   */
  private final Provider<CurrentServiceModel2> repositoryProvider;

  /**
   * Its value becomes the second constructor argument, rootView.
   */
  private final Provider<CurrentServiceView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores references; no provider is called and nothing is validated here.
   */
  public CurrentServicePresenter_Factory(Provider<CurrentServiceModel2> repositoryProvider,
                                         Provider<CurrentServiceView> modelProvider,
                                         Provider<RxErrorHandler> rxErrorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static wrapper around the constructor with the same parameter order.
   */
  public static CurrentServicePresenter_Factory create(
      Provider<CurrentServiceModel2> repositoryProvider,
      Provider<CurrentServiceView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CurrentServicePresenter_Factory(
        repositoryProvider,
        modelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs without member injection; the four injected fields stay unset unless the caller
   * assigns them.
   */
  public static CurrentServicePresenter newInstance(
      CurrentServiceModel2 model, CurrentServiceView rootView) {
    return new CurrentServicePresenter(model, rootView);
  }

  @Override
  public CurrentServicePresenter get() {
    // The two constructor providers are resolved first, left to right, before any field provider
    // is touched.
    CurrentServicePresenter instance =
        newInstance(repositoryProvider.get(), modelProvider.get());
    // The four field values are fetched fresh from their providers on every get(), so each
    // presenter gets whatever those providers return at that moment.
    CurrentServicePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CurrentServicePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CurrentServicePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CurrentServicePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
