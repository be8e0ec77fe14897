/*
 * Makes XiaJiTongXunLuActivityPresenter objects for Dagger out of six providers. The GovEmptyView
 * value is passed as the constructor's model argument and the TongXunLuView value as its view.
 * XiaJiTongXunLuActivityPresenter_MembersInjector then writes the error handler, application,
 * image loader and app manager into fields. The providers live in final fields, so every get call
 * draws from the same set and returns a new presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.GovEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XiaJiTongXunLuActivityPresenter_Factory implements Factory<XiaJiTongXunLuActivityPresenter> {
  private final Provider<GovEmptyView> modelProvider;

  private final Provider<TongXunLuView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers without calling them.
   */
  public XiaJiTongXunLuActivityPresenter_Factory(
      Provider<GovEmptyView> modelProvider,
      Provider<TongXunLuView> viewProvider,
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
  public XiaJiTongXunLuActivityPresenter get() {
    // GovEmptyView is requested before TongXunLuView because arguments are evaluated left to
    // right; a throw from either means no presenter.
    XiaJiTongXunLuActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four services are assigned only once the constructor has finished, so constructor code
    // cannot use them on this path; if a later provider throws, the partly injected presenter is
    // lost.
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static XiaJiTongXunLuActivityPresenter_Factory create(
      Provider<GovEmptyView> modelProvider,
      Provider<TongXunLuView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new XiaJiTongXunLuActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter without its four services, which the caller must then inject.
   */
  public static XiaJiTongXunLuActivityPresenter newInstance(
      GovEmptyView model, TongXunLuView view) {
    return new XiaJiTongXunLuActivityPresenter(model, view);
  }
}
