package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeFlagModel;
import com.talrivex.modulenotice.contract.NoticeSettingView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GwdbTongGuoPresenter. Model and view go to the constructor, then
 * GwdbTongGuoPresenterMembersInjector fills four fields.
 */
public final class GwdbTongGuoPresenterFactory implements b_2<GwdbTongGuoPresenter> {
  private final a_2<NoticeFlagModel> modelProvider;

  private final a_2<NoticeSettingView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are stored unchecked. A null one surfaces as a NullPointerException in get().
   */
  public GwdbTongGuoPresenterFactory(
      a_2<NoticeFlagModel> modelProvider,
      a_2<NoticeSettingView> viewProvider,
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

  public static GwdbTongGuoPresenterFactory create(
      a_2<NoticeFlagModel> modelProvider,
      a_2<NoticeSettingView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new GwdbTongGuoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only. The four injected fields remain unset on the result.
   */
  public static GwdbTongGuoPresenter newInstance(NoticeFlagModel model, NoticeSettingView view) {
    return new GwdbTongGuoPresenter(model, view);
  }

  @Override
  public GwdbTongGuoPresenter get() {
    // Each call yields a fresh presenter, with each provider asked once.
    GwdbTongGuoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection runs after construction, so the constructor must not read these fields, and any
    // value it puts in them is overwritten.
    GwdbTongGuoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
