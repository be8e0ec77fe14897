/*
 * Builds SearchFileCirculPresenter objects. Each get() constructs one from a
 * FileCirculatedListModel2 and a FileCirculatedListView2. It then reads the error handler,
 * application, image loader, app manager, a FileCirculated list and a SearchFileCirculAdapter and
 * passes them to SearchFileCirculPresenterMembersInjector. The constructor only keeps the eight
 * providers, create forwards to it, and newInstance holds the one direct presenter constructor
 * call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedListModel2;
import com.talrivex.modulenotice.contract.FileCirculatedListView2;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link SearchFileCirculPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class SearchFileCirculPresenterFactory implements Factory<SearchFileCirculPresenter> {
  private final Provider<FileCirculatedListModel2> modelProvider;

  private final Provider<FileCirculatedListView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the FileCirculated list stored as the presenter's fileCirculList field. It is seventh
   * in both the constructor and create, just before the adapter provider.
   */
  private final Provider<List<FileCirculated>> fileCirculListProvider;

  private final Provider<SearchFileCirculAdapter> adapterProvider;

  /**
   * Nothing is resolved here; each provider is first asked for a value inside get().
   */
  public SearchFileCirculPresenterFactory(
      Provider<FileCirculatedListModel2> modelProvider,
      Provider<FileCirculatedListView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FileCirculated>> fileCirculListProvider,
      Provider<SearchFileCirculAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileCirculListProvider = fileCirculListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchFileCirculPresenter get() {
    // The constructor runs first and injection second, so this factory sets none of the six fields
    // below until the presenter's constructor has returned.
    SearchFileCirculPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchFileCirculPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    SearchFileCirculPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    SearchFileCirculPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    SearchFileCirculPresenterMembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    // Each get() reads the list provider again, so whether successive presenters share one list
    // depends on what that provider returns.
    SearchFileCirculPresenterMembersInjector.injectDataList(instance, fileCirculListProvider.get());
    SearchFileCirculPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SearchFileCirculPresenterFactory create(
      Provider<FileCirculatedListModel2> modelProvider,
      Provider<FileCirculatedListView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FileCirculated>> fileCirculListProvider,
      Provider<SearchFileCirculAdapter> adapterProvider) {
    return new SearchFileCirculPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        fileCirculListProvider,
        adapterProvider);
  }

  /**
   * Skips injection, leaving the six fields as the presenter's constructor leaves them.
   */
  public static SearchFileCirculPresenter newInstance(FileCirculatedListModel2 model,
      FileCirculatedListView2 rootView) {
    return new SearchFileCirculPresenter(model, rootView);
  }
}
