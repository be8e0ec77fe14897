/*
 * Builds SplashPresenter objects from seven providers. get() runs the constructor with the model
 * and SplashView. It then injects the error handler, application, image loader, app manager and an
 * RxPermissions object through SplashPresenterMembers. create() wraps the constructor, and
 * newInstance() covers only the constructor step, leaving the five injected fields unset.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.contract.SplashContract;
import com.talrivex.zwtcontacts.contract.SplashView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link SplashPresenter} instances and injects their fields.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the RxPermissions object stored in the presenter's permissions field. It is requested
   * on every get(), so each presenter receives whatever this provider returns at that moment.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Providers are kept as given and not called yet, so a missing binding or null provider shows up
   * only when get() runs.
   */
  public SplashPresenterFactory(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * The RxPermissions object is injected last, after the constructor, so the constructor cannot
   * use it. Only presenter code running after get() returns can rely on the permissions field.
   */
  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SplashPresenterMembers.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterMembers.injectApplication(instance, applicationProvider.get());
    SplashPresenterMembers.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenterMembers.injectAppManager(instance, appManagerProvider.get());
    SplashPresenterMembers.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static SplashPresenterFactory create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  public static SplashPresenter newInstance(SplashContract.Model model, SplashView view) {
    return new SplashPresenter(model, view);
  }
}
