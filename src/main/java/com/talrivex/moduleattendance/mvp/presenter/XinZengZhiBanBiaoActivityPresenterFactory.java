package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.DeptEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new XinZengZhiBanBiaoActivityPresenter on every get(), with nothing cached. The model
 * slot takes a DeptEmptyView and the view slot a ZhiBanBiaoView.
 */
public final class XinZengZhiBanBiaoActivityPresenterFactory implements b_2<XinZengZhiBanBiaoActivityPresenter> {
  private final a_2<DeptEmptyView> modelProvider;

  private final a_2<ZhiBanBiaoView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  public XinZengZhiBanBiaoActivityPresenterFactory(a_2<DeptEmptyView> modelProvider,
      a_2<ZhiBanBiaoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public XinZengZhiBanBiaoActivityPresenter get() {
    // The constructor runs first and the four setters run after it, so the presenter's fields are
    // unset during construction.
    XinZengZhiBanBiaoActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the arguments in the same order as the fields.
   */
  public static XinZengZhiBanBiaoActivityPresenterFactory create(a_2<DeptEmptyView> modelProvider,
      a_2<ZhiBanBiaoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    return new XinZengZhiBanBiaoActivityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Constructs without any of the four injections. Callers using only this must set the fields
   * themselves.
   */
  public static XinZengZhiBanBiaoActivityPresenter newInstance(DeptEmptyView model,
      ZhiBanBiaoView view) {
    return new XinZengZhiBanBiaoActivityPresenter(model, view);
  }
}
