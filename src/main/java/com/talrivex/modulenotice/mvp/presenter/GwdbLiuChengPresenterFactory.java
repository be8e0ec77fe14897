package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeDeleteModel;
import com.talrivex.modulenotice.contract.GwdbFlowView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GwdbLiuChengPresenter. Model and view go through the constructor, and
 * GwdbLiuChengPresenterInjector sets four fields afterwards.
 */
public final class GwdbLiuChengPresenterFactory implements b_2<GwdbLiuChengPresenter> {
  private final a_2<NoticeDeleteModel> modelProvider;

  private final a_2<GwdbFlowView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are stored unchecked. A null one fails with NullPointerException once get() calls
   * it.
   */
  public GwdbLiuChengPresenterFactory(
      a_2<NoticeDeleteModel> modelProvider,
      a_2<GwdbFlowView> viewProvider,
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

  public static GwdbLiuChengPresenterFactory create(
      a_2<NoticeDeleteModel> modelProvider,
      a_2<GwdbFlowView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new GwdbLiuChengPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only. The four injected fields stay unset on the result.
   */
  public static GwdbLiuChengPresenter newInstance(NoticeDeleteModel model, GwdbFlowView view) {
    return new GwdbLiuChengPresenter(model, view);
  }

  @Override
  public GwdbLiuChengPresenter get() {
    // Each call produces a fresh presenter, with each provider asked once.
    GwdbLiuChengPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are filled after the constructor, so the constructor must not read them.
    GwdbLiuChengPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbLiuChengPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbLiuChengPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbLiuChengPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
