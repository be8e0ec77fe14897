/*
 * Creates QingJiaListPresenter instances for Dagger's Factory interface. The model and view
 * providers feed the constructor, and the error handler, application, image loader and app manager
 * are then set on the presenter through QingJiaListPresenterInjector. The six providers are stored
 * at construction, and each get call asks them for values again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.PhotoModel;
import com.talrivex.moduleattendance.contract.TotalUrlView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingJiaListPresenterFactory implements Factory<QingJiaListPresenter> {
  /**
   * Only these two providers reach the constructor; the other four supply fields after
   * construction.
   */
  private final Provider<PhotoModel> modelProvider;

  private final Provider<TotalUrlView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked, so a null one surfaces as a NullPointerException inside get.
   */
  public QingJiaListPresenterFactory(Provider<PhotoModel> modelProvider,
      Provider<TotalUrlView> viewProvider,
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
   * Static equivalent of the constructor, same parameter order.
   */
  public static QingJiaListPresenterFactory create(Provider<PhotoModel> modelProvider,
      Provider<TotalUrlView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new QingJiaListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the field setters, so the result lacks the four injected values until
   * QingJiaListPresenterInjector is applied.
   */
  public static QingJiaListPresenter newInstance(PhotoModel model, TotalUrlView view) {
    return new QingJiaListPresenter(model, view);
  }

  @Override
  public QingJiaListPresenter get() {
    // Fields follow construction, so the presenter's constructor cannot depend on them.
    QingJiaListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    QingJiaListPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    QingJiaListPresenterInjector.setApplication(instance, applicationProvider.get());
    QingJiaListPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    QingJiaListPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
