/*
 * Supplies GengDuoZhiBanBiaoActivityPresenter objects to Dagger by combining six providers. The
 * first two feed the constructor: the ZhiBanBiaoEmptyView value is passed as the model argument
 * and the ZhiBanBiaoTongXunLuView value as the view. The remaining four are pushed into fields
 * through GengDuoZhiBanBiaoActivityPresenter_MembersInjector once the object exists.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GengDuoZhiBanBiaoActivityPresenter_Factory implements Factory<GengDuoZhiBanBiaoActivityPresenter> {
  private final Provider<ZhiBanBiaoEmptyView> modelProvider;

  private final Provider<ZhiBanBiaoTongXunLuView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers for later; no value is fetched here.
   */
  public GengDuoZhiBanBiaoActivityPresenter_Factory(
      Provider<ZhiBanBiaoEmptyView> modelProvider,
      Provider<ZhiBanBiaoTongXunLuView> viewProvider,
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

  @Override
  public GengDuoZhiBanBiaoActivityPresenter get() {
    // The model provider is queried first, then the view provider, because arguments are evaluated
    // in order before the constructor runs.
    GengDuoZhiBanBiaoActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection order is error handler, application, image loader, app manager, and each provider
    // is called once per get; a failure part way abandons the presenter and lets the exception
    // propagate.
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static GengDuoZhiBanBiaoActivityPresenter_Factory create(
      Provider<ZhiBanBiaoEmptyView> modelProvider,
      Provider<ZhiBanBiaoTongXunLuView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GengDuoZhiBanBiaoActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Gives a presenter with only the constructor arguments applied; the four service fields still
   * need the MembersInjector methods.
   */
  public static GengDuoZhiBanBiaoActivityPresenter newInstance(
      ZhiBanBiaoEmptyView model, ZhiBanBiaoTongXunLuView view) {
    return new GengDuoZhiBanBiaoActivityPresenter(model, view);
  }
}
