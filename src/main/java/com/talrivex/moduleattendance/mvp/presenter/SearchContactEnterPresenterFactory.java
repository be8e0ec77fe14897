/*
 * Builds SearchContactEnterPresenter objects. get() constructs the presenter from a ContactModel2
 * and a ContactView, then sets six fields in order through SearchContactEnterPresenterInjector:
 * the error handler, Application, ImageLoader, AppManager, a List<Object> and a
 * SearchContactEnterAdapter. Each call asks all eight providers again and returns a distinct
 * presenter. Every assignment follows construction, so none of these six values is available
 * inside the presenter's constructor.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ContactModel2;
import com.talrivex.moduleattendance.contract.ContactView;
import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContactEnterPresenterFactory implements Factory<SearchContactEnterPresenter> {
  private final Provider<ContactModel2> searchContactModel;

  private final Provider<ContactView> searchContactRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Supplies the List<Object> that becomes the presenter's items field.
   */
  private final Provider<List<Object>> dataList;

  /**
   * Supplies the adapter stored in the presenter's adapter field; the list and adapter are fetched
   * separately, so any sharing between them is arranged where the providers are bound.
   */
  private final Provider<SearchContactEnterAdapter> listAdapter;

  /**
   * Parameter order matches create(): the two constructor dependencies, the four services, then
   * list and adapter.
   */
  public SearchContactEnterPresenterFactory(
      Provider<ContactModel2> searchContactModelProvider,
      Provider<ContactView> searchContactRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<SearchContactEnterAdapter> listAdapterProvider) {
    this.searchContactModel = searchContactModelProvider;
    this.searchContactRepository = searchContactRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
    this.dataList = dataListProvider;
    this.listAdapter = listAdapterProvider;
  }

  @Override
  public SearchContactEnterPresenter get() {
    // The model and view are the only values available to the presenter's constructor; everything
    // else is set afterwards.
    SearchContactEnterPresenter instance =
        newPresenter(searchContactModel.get(), searchContactRepository.get());
    SearchContactEnterPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    SearchContactEnterPresenterInjector.injectApplication(instance, application.get());
    SearchContactEnterPresenterInjector.injectImageLoader(instance, imageLoader.get());
    SearchContactEnterPresenterInjector.injectAppManager(instance, appManager.get());
    // List and adapter are set last; each setter stores exactly what its provider gave, null
    // included.
    SearchContactEnterPresenterInjector.injectDataList(instance, dataList.get());
    SearchContactEnterPresenterInjector.injectAdapter(instance, listAdapter.get());
    return instance;
  }

  public static SearchContactEnterPresenterFactory create(
      Provider<ContactModel2> searchContactModelProvider,
      Provider<ContactView> searchContactRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<SearchContactEnterAdapter> listAdapterProvider) {
    return new SearchContactEnterPresenterFactory(searchContactModelProvider, searchContactRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, listAdapterProvider);
  }

  /**
   * Builds a bare presenter and sets none of the six field dependencies.
   */
  public static SearchContactEnterPresenter newPresenter(ContactModel2 searchContactModel,
      ContactView searchContactRepository) {
    return new SearchContactEnterPresenter(searchContactModel, searchContactRepository);
  }
}
