/*
 * Creates MonthViewDetailPresenter objects for Dagger. A ShiftRecordModel and a ZhiBanView go to
 * the constructor, and four framework services are injected into fields afterwards through
 * MonthViewDetailPresenter_MembersInjector. All six providers are held in final fields set once,
 * and each get call asks them for values again and builds a new presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ShiftRecordModel;
import com.talrivex.moduleattendance.contract.ZhiBanView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MonthViewDetailPresenter_Factory implements Factory<MonthViewDetailPresenter> {
  private final Provider<ShiftRecordModel> modelProvider;

  private final Provider<ZhiBanView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns providers only; nothing is resolved until the first get.
   */
  public MonthViewDetailPresenter_Factory(
      Provider<ShiftRecordModel> modelProvider,
      Provider<ZhiBanView> viewProvider,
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
  public MonthViewDetailPresenter get() {
    // The ShiftRecordModel is obtained before the ZhiBanView; a throw from either stops before a
    // presenter is created.
    MonthViewDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field values arrive after construction, so the presenter's constructor cannot use them when
    // the presenter is built through this factory.
    MonthViewDetailPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static MonthViewDetailPresenter_Factory create(
      Provider<ShiftRecordModel> modelProvider,
      Provider<ZhiBanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MonthViewDetailPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips field injection; callers using this directly must set the four services themselves.
   */
  public static MonthViewDetailPresenter newInstance(ShiftRecordModel model, ZhiBanView view) {
    return new MonthViewDetailPresenter(model, view);
  }
}
