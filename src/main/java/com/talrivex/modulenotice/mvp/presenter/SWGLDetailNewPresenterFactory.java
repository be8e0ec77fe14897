package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.SwglActionModel;
import com.talrivex.modulenotice.contract.NoticeCollectView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SWGLDetailNewPresenter. Model and view pass through the constructor, then four fields
 * are set by SWGLDetailNewPresenterInjector.
 */
public final class SWGLDetailNewPresenterFactory implements b_2<SWGLDetailNewPresenter> {
  private final a_2<SwglActionModel> modelProvider;

  private final a_2<NoticeCollectView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * No checks on the providers. A null one throws NullPointerException only once get() reaches it.
   */
  public SWGLDetailNewPresenterFactory(
      a_2<SwglActionModel> modelProvider,
      a_2<NoticeCollectView> viewProvider,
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

  public static SWGLDetailNewPresenterFactory create(
      a_2<SwglActionModel> modelProvider,
      a_2<NoticeCollectView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new SWGLDetailNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only. The presenter comes back without its four injected fields.
   */
  public static SWGLDetailNewPresenter newInstance(SwglActionModel model, NoticeCollectView view) {
    return new SWGLDetailNewPresenter(model, view);
  }

  @Override
  public SWGLDetailNewPresenter get() {
    // Each call creates a new presenter. Each provider is asked once per call.
    SWGLDetailNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are assigned after construction, so the constructor cannot use them.
    SWGLDetailNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SWGLDetailNewPresenterInjector.injectApplication(instance, applicationProvider.get());
    SWGLDetailNewPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SWGLDetailNewPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
