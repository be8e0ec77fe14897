package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.ZhiBanListView;
import com.talrivex.moduleattendance.contract.ZhiBanModel;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ZhiBanBiaoEditPresenter on each get(), with no caching. The four fields it injects
 * are the ones that onDestroy later nulls in part.
 */
public final class ZhiBanBiaoEditPresenterFactory implements b_2<ZhiBanBiaoEditPresenter> {
  private final a_2<ZhiBanModel> modelProvider;

  private final a_2<ZhiBanListView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  public ZhiBanBiaoEditPresenterFactory(a_2<ZhiBanModel> modelProvider,
      a_2<ZhiBanListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
  public ZhiBanBiaoEditPresenter get() {
    // The constructor takes only the model and view. errorHandler and application are set
    // afterwards, before any request method can be called on the returned instance.
    ZhiBanBiaoEditPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the six arguments in field order.
   */
  public static ZhiBanBiaoEditPresenterFactory create(a_2<ZhiBanModel> modelProvider,
      a_2<ZhiBanListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    return new ZhiBanBiaoEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Runs only the constructor. Without the setters, the query methods would read a null
   * application and errorHandler.
   */
  public static ZhiBanBiaoEditPresenter newInstance(ZhiBanModel model, ZhiBanListView rootView) {
    return new ZhiBanBiaoEditPresenter(model, rootView);
  }
}
