/*
 * Produces SelectContactsPresenter objects for Dagger. get() creates the presenter from the
 * BookDataModel and BookStructureView providers, then lets SelectContactsPresenterInjector write
 * six more dependencies: four framework objects, a List<Object> stored as contacts and a
 * SelectContactAdapter. A new presenter is built on every get() call, and each provider is
 * consulted once per call.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.BookDataModel;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SelectContactsPresenter} from its model and view, then fills in its injected fields.
 */
public final class SelectContactsPresenterFactory implements Factory<SelectContactsPresenter> {
  private final Provider<BookDataModel> modelProvider;

  private final Provider<BookStructureView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provides the list that ends up in the presenter's contacts field; its element type is Object,
   * so the list can hold items of mixed types.
   */
  private final Provider<List<Object>> listProvider;

  private final Provider<SelectContactAdapter> adapterProvider;

  /**
   * Keeps the eight providers; none of them is called here.
   */
  public SelectContactsPresenterFactory(Provider<BookDataModel> modelProvider,
      Provider<BookStructureView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<SelectContactAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static SelectContactsPresenterFactory create(Provider<BookDataModel> modelProvider,
      Provider<BookStructureView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<SelectContactAdapter> adapterProvider) {
    return new SelectContactsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Returns a presenter holding only its model and view; contacts, adapter and the four framework
   * fields remain unset until the injector runs.
   */
  public static SelectContactsPresenter newInstance(BookDataModel model,
      BookStructureView view) {
    return new SelectContactsPresenter(model, view);
  }

  @Override
  public SelectContactsPresenter get() {
    // The two constructor dependencies are resolved first; if either provider throws, no injector
    // call runs.
    SelectContactsPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SelectContactsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SelectContactsPresenterInjector.injectApplication(instance, applicationProvider.get());
    SelectContactsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectContactsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and the adapter are set as separate fields; this factory does not connect the
    // adapter to the list.
    SelectContactsPresenterInjector.injectList(instance, listProvider.get());
    SelectContactsPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
