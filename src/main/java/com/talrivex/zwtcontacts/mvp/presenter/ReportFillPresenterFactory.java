/*
 * Builds ReportFillPresenter objects from eight providers: the model and MainTabView go to the
 * constructor, and the rest are written into fields through ReportFillPresenterMembers. Besides
 * the four services shared with the other presenters here, it supplies a list of
 * ReportMultipleItem and a ReportInfoAdapter, so the presenter gets both its data list and its
 * adapter from outside. create() mirrors the constructor, and newInstance() covers the constructor
 * step alone.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.contract.ReportFillContract;
import com.talrivex.zwtcontacts.contract.MainTabView;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link ReportFillPresenter} instances and injects their fields.
 */
public final class ReportFillPresenterFactory implements Factory<ReportFillPresenter> {
  private final Provider<ReportFillContract.Model> modelProvider;

  private final Provider<MainTabView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The presenter keeps the list this provider returns by reference in reportItems, so later
   * changes to that list object are visible through the presenter.
   */
  private final Provider<List<ReportMultipleItem>> dataListProvider;

  private final Provider<ReportInfoAdapter> adapterProvider;

  /**
   * No provider is called here, and all work is deferred to get(), so building the factory is
   * cheap and a null provider fails only later.
   */
  public ReportFillPresenterFactory(
      Provider<ReportFillContract.Model> modelProvider,
      Provider<MainTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<ReportMultipleItem>> dataListProvider,
      Provider<ReportInfoAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Steps run in a fixed order: the constructor with model and view, then error handler,
   * application, image loader, app manager, data list and adapter. Because the list and adapter
   * arrive after the constructor, nothing in the constructor can use them. Each get() yields a new
   * presenter and a fresh call to every provider.
   */
  @Override
  public ReportFillPresenter get() {
    ReportFillPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ReportFillPresenterMembers.injectErrorHandler(instance, errorHandlerProvider.get());
    ReportFillPresenterMembers.injectApplication(instance, applicationProvider.get());
    ReportFillPresenterMembers.injectImageLoader(instance, imageLoaderProvider.get());
    ReportFillPresenterMembers.injectAppManager(instance, appManagerProvider.get());
    ReportFillPresenterMembers.injectDataList(instance, dataListProvider.get());
    ReportFillPresenterMembers.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ReportFillPresenterFactory create(
      Provider<ReportFillContract.Model> modelProvider,
      Provider<MainTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<ReportMultipleItem>> dataListProvider,
      Provider<ReportInfoAdapter> adapterProvider) {
    return new ReportFillPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, adapterProvider);
  }

  /**
   * Leaves all six injected fields unset, so callers using it directly must assign them
   * themselves, for example through ReportFillPresenterMembers.
   */
  public static ReportFillPresenter newInstance(ReportFillContract.Model model, MainTabView view) {
    return new ReportFillPresenter(model, view);
  }
}
