package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeReadModel;
import com.talrivex.modulenotice.contract.SwglFlowView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SwglLiuChengPresenter. Model and view go through the constructor, then
 * SwglLiuChengPresenterInjector sets four fields.
 */
public final class SwglLiuChengPresenterFactory implements b_2<SwglLiuChengPresenter> {
  private final a_2<NoticeReadModel> modelProvider;

  private final a_2<SwglFlowView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are kept unchecked. A null one surfaces as a NullPointerException on the first
   * get().
   */
  public SwglLiuChengPresenterFactory(
      a_2<NoticeReadModel> modelProvider,
      a_2<SwglFlowView> viewProvider,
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

  public static SwglLiuChengPresenterFactory create(
      a_2<NoticeReadModel> modelProvider,
      a_2<SwglFlowView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new SwglLiuChengPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only. The four injected fields stay unset on the result.
   */
  public static SwglLiuChengPresenter newInstance(NoticeReadModel model, SwglFlowView view) {
    return new SwglLiuChengPresenter(model, view);
  }

  @Override
  public SwglLiuChengPresenter get() {
    // Each call makes a new presenter and asks each provider once.
    SwglLiuChengPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection happens after the constructor returns, so the constructor must not read these
    // fields.
    SwglLiuChengPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglLiuChengPresenterInjector.injectApplication(instance, applicationProvider.get());
    SwglLiuChengPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SwglLiuChengPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
