package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.SwglDetailModel;
import com.talrivex.modulenotice.contract.NoticeSignView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SWGLDetailPresenter. Model and view go to the constructor, then five fields are
 * injected, including rxPermissions.
 */
public final class SWGLDetailPresenterFactory implements b_2<SWGLDetailPresenter> {
  private final a_2<SwglDetailModel> modelProvider;

  private final a_2<NoticeSignView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  /**
   * Providers are accepted without checks. A null one fails only when get() calls it.
   */
  public SWGLDetailPresenterFactory(
      a_2<SwglDetailModel> modelProvider,
      a_2<NoticeSignView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static SWGLDetailPresenterFactory create(
      a_2<SwglDetailModel> modelProvider,
      a_2<NoticeSignView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    return new SWGLDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Runs the constructor only. errorHandler, application, imageLoader, appManager and
   * rxPermissions stay unset.
   */
  public static SWGLDetailPresenter newInstance(SwglDetailModel model, NoticeSignView view) {
    return new SWGLDetailPresenter(model, view);
  }

  @Override
  public SWGLDetailPresenter get() {
    // Each call builds a new presenter and asks each provider once, in the order written.
    SWGLDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection comes after construction, so the constructor cannot rely on any of these fields.
    SWGLDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SWGLDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    SWGLDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SWGLDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // rxPermissions is set last, so it is the last field filled before the presenter is returned.
    SWGLDetailPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
