/*
 * Builds LoginPresenter objects for dagger from seven providers. get() resolves a RegisterService
 * model and a LoginView for the constructor. It then passes the error handler, Application, image
 * loader, app manager and RxPermissions through LoginPresenterInjector, which assigns them to the
 * new presenter's fields in that order. create() and the constructor only keep the providers, so
 * no dependency is resolved before get(), and each get() call returns a newly constructed
 * presenter.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulelogin.contract.LoginView;
import com.talrivex.modulelogin.contract.RegisterService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The model provider is typed RegisterService, so whatever is bound to that interface becomes
   * the model LoginPresenter talks to.
   */
  private final Provider<RegisterService> loginModelProvider;

  private final Provider<LoginView> loginViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * RxPermissions is the one dependency here that the other presenter factories in this package do
   * not take; it reaches the presenter only through LoginPresenterInjector.injectRxPermissions.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public LoginPresenterFactory(Provider<RegisterService> loginModelProvider,
      Provider<LoginView> loginViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.loginModelProvider = loginModelProvider;
    this.loginViewProvider = loginViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static LoginPresenterFactory create(Provider<RegisterService> loginModelProvider,
      Provider<LoginView> loginViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new LoginPresenterFactory(loginModelProvider, loginViewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Constructor injection only: a LoginPresenter made here has none of the five injected fields
   * set until the injector methods are applied.
   */
  public static LoginPresenter newInstance(RegisterService loginModel, LoginView rootView) {
    return new LoginPresenter(loginModel, rootView);
  }

  @Override
  public LoginPresenter get() {
    // The model and view are resolved first because the constructor needs them; every other
    // dependency is set on the finished instance afterwards.
    LoginPresenter instance = newInstance(loginModelProvider.get(), loginViewProvider.get());
    LoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // RxPermissions is written last, after the four shared fields, so like them it cannot be used
    // inside the LoginPresenter constructor.
    LoginPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
