package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.CommonFileModel;
import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BanjieDescriptionPresenter in two stages: the two constructor arguments first, then
 * five fields set through BanjieDescriptionPresenterInjector. It stores providers rather than
 * values, so nothing is resolved until get() runs.
 */
public final class BanjieDescriptionPresenterFactory implements b_2<BanjieDescriptionPresenter> {
  private final a_2<CommonFileModel> banjieRepositoryProvider;

  private final a_2<NoticeAttachView> smsRepositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  public BanjieDescriptionPresenterFactory(
      a_2<CommonFileModel> banjieRepositoryProvider,
      a_2<NoticeAttachView> smsRepositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    this.banjieRepositoryProvider = banjieRepositoryProvider;
    this.smsRepositoryProvider = smsRepositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public BanjieDescriptionPresenter get() {
    // The constructor runs before any injected field is assigned, so it cannot rely on the error
    // handler, application, image loader, app manager or permissions.
    BanjieDescriptionPresenter instance = newInstance(banjieRepositoryProvider.get(), smsRepositoryProvider.get());
    // Each call to get() builds a new presenter and calls get() on all seven providers again.
    BanjieDescriptionPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BanjieDescriptionPresenterInjector.injectApplication(instance, applicationProvider.get());
    BanjieDescriptionPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BanjieDescriptionPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BanjieDescriptionPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // The instance is handed out only after all five fields are set.
    return instance;
  }

  public static BanjieDescriptionPresenterFactory create(
      a_2<CommonFileModel> banjieRepositoryProvider,
      a_2<NoticeAttachView> smsRepositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    return new BanjieDescriptionPresenterFactory(banjieRepositoryProvider, smsRepositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Fills in only the constructor arguments; a presenter built here has none of the five injected
   * fields assigned.
   */
  public static BanjieDescriptionPresenter newInstance(CommonFileModel banjieRepository, NoticeAttachView smsRepository) {
    return new BanjieDescriptionPresenter(banjieRepository, smsRepository);
  }
}
