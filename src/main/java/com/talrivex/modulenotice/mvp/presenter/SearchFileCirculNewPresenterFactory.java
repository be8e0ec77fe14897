/*
 * Builds SearchFileCirculNewPresenter objects. Each get() constructs one from a
 * FileCirculatedPageModel and a FileCirculatedDetailView2. It then pulls six more dependencies,
 * ending with a FileCirculated result list and a SearchFileCirculAdapter, and has
 * SearchFileCirculNewPresenterMembersInjector write them into the presenter. The providers are
 * held from construction and read once each on every get(). The create method is a static route to
 * the constructor, and newInstance is the sole call to the presenter's constructor.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedPageModel;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView2;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link SearchFileCirculNewPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class SearchFileCirculNewPresenterFactory implements Factory<SearchFileCirculNewPresenter> {
  /**
   * SearchFileCirculPresenterFactory uses FileCirculatedListModel2 and FileCirculatedListView2 for
   * its model and view. This factory uses FileCirculatedPageModel and FileCirculatedDetailView2,
   * though both inject the same list and adapter types.
   */
  private final Provider<FileCirculatedPageModel> modelProvider;

  private final Provider<FileCirculatedDetailView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the FileCirculated list that ends up in the presenter's searchResults field.
   */
  private final Provider<List<FileCirculated>> dataListProvider;

  private final Provider<SearchFileCirculAdapter> adapterProvider;

  /**
   * Only keeps the eight providers; nothing is resolved until get() runs.
   */
  public SearchFileCirculNewPresenterFactory(
      Provider<FileCirculatedPageModel> modelProvider,
      Provider<FileCirculatedDetailView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FileCirculated>> dataListProvider,
      Provider<SearchFileCirculAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchFileCirculNewPresenter get() {
    // Construction precedes injection, so the presenter's constructor cannot use any of the six
    // fields injected below.
    SearchFileCirculNewPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchFileCirculNewPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    SearchFileCirculNewPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    SearchFileCirculNewPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    SearchFileCirculNewPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    // The list and adapter come from independent providers; this method passes both to the
    // presenter but does not connect them.
    SearchFileCirculNewPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
    SearchFileCirculNewPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SearchFileCirculNewPresenterFactory create(
      Provider<FileCirculatedPageModel> modelProvider,
      Provider<FileCirculatedDetailView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FileCirculated>> dataListProvider,
      Provider<SearchFileCirculAdapter> adapterProvider) {
    return new SearchFileCirculNewPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        dataListProvider,
        adapterProvider);
  }

  /**
   * Returns a presenter with only the model and view set; get() is the path that also fills the
   * injected fields.
   */
  public static SearchFileCirculNewPresenter newInstance(FileCirculatedPageModel model,
      FileCirculatedDetailView2 rootView) {
    return new SearchFileCirculNewPresenter(model, rootView);
  }
}
