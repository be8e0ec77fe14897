/*
 * Creates ZhiBanBiaoSubPresenter instances for Dagger's Factory interface. The model and view go
 * through the constructor, and the error handler, application, image loader and app manager are
 * then set on the presenter through ZhiBanBiaoSubPresenterInjector. Every get call asks all six
 * providers, kept since construction, for values again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ScanResultModel;
import com.talrivex.moduleattendance.contract.WorkDayView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoSubPresenterFactory implements
    Factory<ZhiBanBiaoSubPresenter> {
  /**
   * The model and view providers feed the constructor; the other four are used only after
   * construction.
   */
  private final Provider<ScanResultModel> modelProvider;

  private final Provider<WorkDayView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given; a null one fails with a NullPointerException only inside get.
   */
  public ZhiBanBiaoSubPresenterFactory(Provider<ScanResultModel> modelProvider,
      Provider<WorkDayView> viewProvider,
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
   * Static equivalent of the constructor with the same parameter order.
   */
  public static ZhiBanBiaoSubPresenterFactory create(
      Provider<ScanResultModel> modelProvider,
      Provider<WorkDayView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZhiBanBiaoSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the constructor only, so the result lacks the four injected fields until
   * ZhiBanBiaoSubPresenterInjector is applied.
   */
  public static ZhiBanBiaoSubPresenter newInstance(ScanResultModel model, WorkDayView view) {
    return new ZhiBanBiaoSubPresenter(model, view);
  }

  @Override
  public ZhiBanBiaoSubPresenter get() {
    // The setters follow construction, so the presenter's constructor cannot rely on errorHandler,
    // application, imageLoader or appManager.
    ZhiBanBiaoSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ZhiBanBiaoSubPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoSubPresenterInjector.setApplication(instance, applicationProvider.get());
    ZhiBanBiaoSubPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ZhiBanBiaoSubPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
