/*
 * Builds ZhiBanBiaoNewPresenter instances for Dagger's Factory interface. The model and view are
 * passed to the constructor, and then the error handler, application, image loader and app manager
 * are written into the presenter's fields through ZhiBanBiaoNewPresenterInjector. Each get call
 * draws again from all six providers kept since construction.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ScheduleListView;
import com.talrivex.moduleattendance.contract.ZhiBanSaveModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoNewPresenterFactory implements
    Factory<ZhiBanBiaoNewPresenter> {
  /**
   * The model and view providers feed the constructor; the other four are used only after the
   * presenter exists.
   */
  private final Provider<ZhiBanSaveModel> modelProvider;

  private final Provider<ScheduleListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without checks, so a null provider fails only when get calls it.
   */
  public ZhiBanBiaoNewPresenterFactory(Provider<ZhiBanSaveModel> modelProvider,
      Provider<ScheduleListView> viewProvider,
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
   * Static form of the constructor with identical parameter order.
   */
  public static ZhiBanBiaoNewPresenterFactory create(
      Provider<ZhiBanSaveModel> modelProvider,
      Provider<ScheduleListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZhiBanBiaoNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the constructor only, leaving the four injected fields unset on the returned presenter.
   */
  public static ZhiBanBiaoNewPresenter newInstance(ZhiBanSaveModel model,
      ScheduleListView view) {
    return new ZhiBanBiaoNewPresenter(model, view);
  }

  @Override
  public ZhiBanBiaoNewPresenter get() {
    // Setters run after construction, so errorHandler, application, imageLoader and appManager are
    // not available inside the presenter's constructor.
    ZhiBanBiaoNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ZhiBanBiaoNewPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoNewPresenterInjector.setApplication(instance, applicationProvider.get());
    ZhiBanBiaoNewPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ZhiBanBiaoNewPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
