/*
 * Produces ZhiBanBiaoPresenter instances for Dagger's Factory interface. The model and view go
 * through the constructor, after which the error handler, application, image loader and app
 * manager are stored in the presenter through ZhiBanBiaoPresenterInjector. The six providers are
 * held from construction, and each get call asks every one again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.PlayCardModel;
import com.talrivex.moduleattendance.contract.ShiftRecordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoPresenterFactory implements Factory<ZhiBanBiaoPresenter> {
  /**
   * Only these two providers reach the constructor; the remaining four supply fields afterwards.
   */
  private final Provider<PlayCardModel> modelProvider;

  private final Provider<ShiftRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores providers unchecked, so a null one fails only once get reaches it.
   */
  public ZhiBanBiaoPresenterFactory(Provider<PlayCardModel> modelProvider,
      Provider<ShiftRecordView> viewProvider,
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
   * Static counterpart of the constructor, same parameter order.
   */
  public static ZhiBanBiaoPresenterFactory create(Provider<PlayCardModel> modelProvider,
      Provider<ShiftRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZhiBanBiaoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from model and view alone, so the four fields set in get remain unset here.
   */
  public static ZhiBanBiaoPresenter newInstance(PlayCardModel model,
      ShiftRecordView view) {
    return new ZhiBanBiaoPresenter(model, view);
  }

  @Override
  public ZhiBanBiaoPresenter get() {
    // The constructor runs before any setter, so it cannot use the four values injected below.
    ZhiBanBiaoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ZhiBanBiaoPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoPresenterInjector.setApplication(instance, applicationProvider.get());
    ZhiBanBiaoPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ZhiBanBiaoPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
