/*
 * Creates ZhiBanBiaoTongXunLuSubPresenter as a Dagger Factory. get() builds it from the model and
 * view providers through newInstance, then sets errorHandler, application, imageLoader and
 * appManager through the members injector. All six providers are kept as given and each is asked
 * once per get(), so every call yields a new presenter. create is a static equivalent of the
 * constructor.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoDetailModelContract;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoTongXunLuSubView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoTongXunLuSubPresenter_Factory implements Factory<ZhiBanBiaoTongXunLuSubPresenter> {
  private final Provider<ZhiBanBiaoDetailModelContract> modelProvider;

  private final Provider<ZhiBanBiaoTongXunLuSubView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZhiBanBiaoTongXunLuSubPresenter_Factory(
      Provider<ZhiBanBiaoDetailModelContract> modelProvider,
      Provider<ZhiBanBiaoTongXunLuSubView> viewProvider,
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
  public ZhiBanBiaoTongXunLuSubPresenter get() {
    // The four fields are still null while the constructors run. Their setter order does not
    // matter, since each call writes a separate field.
    ZhiBanBiaoTongXunLuSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ZhiBanBiaoTongXunLuSubPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoTongXunLuSubPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ZhiBanBiaoTongXunLuSubPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ZhiBanBiaoTongXunLuSubPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ZhiBanBiaoTongXunLuSubPresenter_Factory create(
      Provider<ZhiBanBiaoDetailModelContract> modelProvider,
      Provider<ZhiBanBiaoTongXunLuSubView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZhiBanBiaoTongXunLuSubPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only constructs the presenter. A caller using it directly must set the fields itself, or
   * queryWorkScheduling has no application or errorHandler to use.
   */
  public static ZhiBanBiaoTongXunLuSubPresenter newInstance(
      ZhiBanBiaoDetailModelContract model, ZhiBanBiaoTongXunLuSubView rootView) {
    return new ZhiBanBiaoTongXunLuSubPresenter(model, rootView);
  }
}
