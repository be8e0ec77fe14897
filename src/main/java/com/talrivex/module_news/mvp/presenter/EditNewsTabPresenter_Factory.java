package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.EditNewsTabService;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import d.a.a_2;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an EditNewsTabPresenter. Model and view go to the constructor, then six fields are
 * filled, including the tab map list and its EditNewsTabAdapter.
 */
public final class EditNewsTabPresenter_Factory implements b_2<EditNewsTabPresenter> {
  private final a_2<EditNewsTabService> modelProvider;

  private final a_2<EditNewsTabView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<Map<String, String>>> tabMapsProvider;

  private final a_2<EditNewsTabAdapter> editAdapterProvider;

  /**
   * Keeps the providers only. No values are fetched before get().
   */
  public EditNewsTabPresenter_Factory(a_2<EditNewsTabService> modelProvider,
      a_2<EditNewsTabView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Map<String, String>>> tabMapsProvider,
      a_2<EditNewsTabAdapter> editAdapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.tabMapsProvider = tabMapsProvider;
    this.editAdapterProvider = editAdapterProvider;
  }

  @Override
  public EditNewsTabPresenter get() {
    // A new presenter per call, with each provider asked exactly once.
    EditNewsTabPresenter instance = newEditNewsTabPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection happens after the constructor returns, so the constructor sees none of these
    // values.
    EditNewsTabPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    EditNewsTabPresenterInjector.injectApplication(instance, applicationProvider.get());
    // The c_2 value passes through injectAppManager and the g value through injectImageLoader. The
    // injector shows which field each one fills.
    EditNewsTabPresenterInjector.injectAppManager(instance, imageLoaderProvider.get());
    EditNewsTabPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    // The tab map list and the adapter come from separate providers.
    EditNewsTabPresenterInjector.injectTabMaps(instance, tabMapsProvider.get());
    EditNewsTabPresenterInjector.injectEditAdapter(instance, editAdapterProvider.get());
    return instance;
  }

  public static EditNewsTabPresenter_Factory create(a_2<EditNewsTabService> modelProvider,
      a_2<EditNewsTabView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Map<String, String>>> tabMapsProvider,
      a_2<EditNewsTabAdapter> editAdapterProvider) {
    return new EditNewsTabPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, tabMapsProvider, editAdapterProvider);
  }

  /**
   * The view from repositoryProvider is passed as rootView.
   */
  public static EditNewsTabPresenter newEditNewsTabPresenter(EditNewsTabService model,
      EditNewsTabView rootView) {
    return new EditNewsTabPresenter(model, rootView);
  }
}
