package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeDownloadModel;
import com.talrivex.modulenotice.contract.NoticeAuditView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SwglTongGuoPresenter. Model and view go to the constructor, and
 * SwglTongGuoPresenterInjector then fills four fields.
 */
public final class SwglTongGuoPresenterFactory implements b_2<SwglTongGuoPresenter> {
  private final a_2<NoticeDownloadModel> modelProvider;

  private final a_2<NoticeAuditView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are kept as given. A null one shows up as a NullPointerException in get().
   */
  public SwglTongGuoPresenterFactory(
      a_2<NoticeDownloadModel> modelProvider,
      a_2<NoticeAuditView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SwglTongGuoPresenterFactory create(
      a_2<NoticeDownloadModel> modelProvider,
      a_2<NoticeAuditView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new SwglTongGuoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor alone, so the four injected fields are left unset.
   */
  public static SwglTongGuoPresenter newInstance(NoticeDownloadModel model,
      NoticeAuditView view) {
    return new SwglTongGuoPresenter(model, view);
  }

  @Override
  public SwglTongGuoPresenter get() {
    // Each call returns a new presenter after asking each provider once.
    SwglTongGuoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so any value the constructor puts in these fields is
    // replaced here.
    SwglTongGuoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglTongGuoPresenterInjector.injectApplication(instance, applicationProvider.get());
    SwglTongGuoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SwglTongGuoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
