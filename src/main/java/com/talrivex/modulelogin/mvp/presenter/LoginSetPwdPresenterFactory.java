/*
 * Builds LoginSetPwdPresenter objects for dagger. get() resolves a ChangeDeviceService model and a
 * LoginSetPwdView, constructs the presenter with them, and then uses LoginSetPwdPresenterInjector
 * to write the error handler, Application, image loader and app manager into its fields. The
 * constructor and create() only keep the six providers, so nothing is resolved until get() is
 * called, and each call yields a new presenter.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulelogin.contract.ChangeDeviceService;
import com.talrivex.modulelogin.contract.LoginSetPwdView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginSetPwdPresenterFactory implements Factory<LoginSetPwdPresenter> {
  /**
   * The model is typed ChangeDeviceService, so the presenter receives whatever implementation is
   * bound to that interface rather than one matching the page name.
   */
  private final Provider<ChangeDeviceService> modelProvider;

  private final Provider<LoginSetPwdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginSetPwdPresenterFactory(Provider<ChangeDeviceService> modelProvider,
      Provider<LoginSetPwdView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Same as calling the constructor; the providers are stored, not invoked.
   */
  public static LoginSetPwdPresenterFactory create(Provider<ChangeDeviceService> modelProvider,
      Provider<LoginSetPwdView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginSetPwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Creates the presenter through its constructor alone, leaving the four field-injected
   * dependencies unset for the caller to supply.
   */
  public static LoginSetPwdPresenter newInstance(ChangeDeviceService model,
      LoginSetPwdView rootView) {
    return new LoginSetPwdPresenter(model, rootView);
  }

  @Override
  public LoginSetPwdPresenter get() {
    // Construction comes first, and the fields are injected after it, so none of the four injected
    // values exist while the LoginSetPwdPresenter constructor runs.
    LoginSetPwdPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LoginSetPwdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginSetPwdPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginSetPwdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginSetPwdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
