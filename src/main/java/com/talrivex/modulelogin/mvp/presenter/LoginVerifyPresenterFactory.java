/*
 * Builds LoginVerifyPresenter objects for dagger. get() resolves a LoginSetPwdService model and a
 * LoginVerifyView and constructs the presenter. It then calls LoginVerifyPresenterInjector to fill
 * the presenter's own errorHandler, application, imageLoader and appManager fields. The
 * constructor and create() only hold providers, so no dependency is resolved before get(), and
 * each call returns a fresh presenter.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulelogin.contract.LoginSetPwdService;
import com.talrivex.modulelogin.contract.LoginVerifyView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginVerifyPresenterFactory implements Factory<LoginVerifyPresenter> {
  /**
   * The model is typed LoginSetPwdService; its verifyPasswordCode, resetPassword and
   * submitPassword calls are what LoginVerifyPresenter's three requests go through.
   */
  private final Provider<LoginSetPwdService> modelProvider;

  private final Provider<LoginVerifyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginVerifyPresenterFactory(Provider<LoginSetPwdService> modelProvider,
      Provider<LoginVerifyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Equivalent to the constructor; the six providers are stored and none is called yet.
   */
  public static LoginVerifyPresenterFactory create(Provider<LoginSetPwdService> modelProvider,
      Provider<LoginVerifyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginVerifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor injection only; the presenter's errorHandler stays null until injected, and its
   * two ErrorHandleSubscriber calls are given whatever that field holds.
   */
  public static LoginVerifyPresenter newInstance(LoginSetPwdService model,
      LoginVerifyView rootView) {
    return new LoginVerifyPresenter(model, rootView);
  }

  @Override
  public LoginVerifyPresenter get() {
    // Injection must follow construction, so the four fields are unset inside the
    // LoginVerifyPresenter constructor and set before get() returns.
    LoginVerifyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LoginVerifyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginVerifyPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginVerifyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginVerifyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
