package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.contract.SwglListModel;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GwdbListSubPresenter. Model and view go to the constructor, then six fields are
 * injected, including the data list and the adapter.
 */
public final class GwdbListSubPresenterFactory implements b_2<GwdbListSubPresenter> {
  private final a_2<SwglListModel> modelProvider;

  private final a_2<NoticeUserView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<Object>> dataListProvider;

  private final a_2<GwdbListAdapter> adapterProvider;

  /**
   * Providers are stored unchecked. A null one fails only when get() calls it.
   */
  public GwdbListSubPresenterFactory(
      a_2<SwglListModel> modelProvider,
      a_2<NoticeUserView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Object>> dataListProvider,
      a_2<GwdbListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  public static GwdbListSubPresenterFactory create(
      a_2<SwglListModel> modelProvider,
      a_2<NoticeUserView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Object>> dataListProvider,
      a_2<GwdbListAdapter> adapterProvider) {
    return new GwdbListSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, adapterProvider);
  }

  /**
   * Constructor only. errorHandler, application, imageLoader, appManager, dataList and adapter
   * stay unset.
   */
  public static GwdbListSubPresenter newInstance(SwglListModel model, NoticeUserView view) {
    return new GwdbListSubPresenter(model, view);
  }

  @Override
  public GwdbListSubPresenter get() {
    // Each call returns a fresh presenter and asks each provider once, in the order written.
    GwdbListSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    GwdbListSubPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListSubPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbListSubPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbListSubPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // dataList and adapter come from separate providers, so whether the adapter shows this same
    // list depends on how those providers are bound.
    GwdbListSubPresenterInjector.injectDataList(instance, dataListProvider.get());
    GwdbListSubPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
