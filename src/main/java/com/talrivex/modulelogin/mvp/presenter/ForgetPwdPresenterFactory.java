/*
 * Builds ForgetPwdPresenter objects for dagger. The factory holds one Provider per dependency.
 * get() resolves a LoginService model and a ForgetPwdView and passes them to the presenter
 * constructor. It then hands the error handler, Application, image loader and app manager to
 * ForgetPwdPresenterInjector, which writes them into the new presenter's fields. The constructor
 * and create() only store providers, so nothing is resolved until get() runs, and each get() call
 * constructs a new presenter.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulelogin.contract.ForgetPwdView;
import com.talrivex.modulelogin.contract.LoginService;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
  private final Provider<LoginService> modelProvider;

  private final Provider<ForgetPwdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ForgetPwdPresenterFactory(Provider<LoginService> modelProvider,
      Provider<ForgetPwdView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; it stores the six providers without
   * calling any of them.
   */
  public static ForgetPwdPresenterFactory create(Provider<LoginService> modelProvider,
      Provider<ForgetPwdView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from an already resolved model and view through constructor injection
   * alone; its four injected fields stay unset unless the injector methods are called afterwards.
   */
  public static ForgetPwdPresenter newInstance(LoginService model, ForgetPwdView rootView) {
    return new ForgetPwdPresenter(model, rootView);
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection happens only after construction, so these four values are not yet set while
    // the ForgetPwdPresenter constructor runs.
    ForgetPwdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ForgetPwdPresenterInjector.injectApplication(instance, applicationProvider.get());
    ForgetPwdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ForgetPwdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
