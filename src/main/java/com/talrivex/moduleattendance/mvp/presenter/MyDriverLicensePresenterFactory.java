/*
 * Produces MyDriverLicensePresenter instances for Dagger's Factory interface. The model and view
 * are passed to the constructor, and then the error handler, application, image loader and app
 * manager are written into the presenter through MyDriverLicensePresenterInjector. The six
 * providers are stored once, and each get call asks every one of them for a value again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.AttachmentView;
import com.talrivex.moduleattendance.contract.LicenseActionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyDriverLicensePresenterFactory implements
    Factory<MyDriverLicensePresenter> {
  /**
   * Only the model and view providers reach the constructor; the remaining four are used after
   * construction.
   */
  private final Provider<LicenseActionModel> modelProvider;

  private final Provider<AttachmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without validating them; a null provider fails with a NullPointerException
   * only when get calls it.
   */
  public MyDriverLicensePresenterFactory(Provider<LicenseActionModel> modelProvider,
      Provider<AttachmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static counterpart of the constructor, with parameters in the same order.
   */
  public static MyDriverLicensePresenterFactory create(
      Provider<LicenseActionModel> modelProvider,
      Provider<AttachmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyDriverLicensePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs without the four field setters, so callers using this directly must apply
   * MyDriverLicensePresenterInjector themselves.
   */
  public static MyDriverLicensePresenter newInstance(LicenseActionModel model,
      AttachmentView view) {
    return new MyDriverLicensePresenter(model, view);
  }

  @Override
  public MyDriverLicensePresenter get() {
    // Injection into fields happens after the constructor, so the constructor cannot use
    // errorHandler, application, imageLoader or appManager.
    MyDriverLicensePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyDriverLicensePresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    MyDriverLicensePresenterInjector.setApplication(instance, applicationProvider.get());
    MyDriverLicensePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyDriverLicensePresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
