/*
 * Builds ManagerListPresenter objects for Dagger. get() constructs the presenter from the model
 * and view providers, then hands six more provider results to ManagerListPresenterInjector: four
 * framework objects, then a data list and a list adapter. Every provider is asked once per get(),
 * and each call returns a new presenter.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactExportModel;
import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ManagerListPresenter} from its model and view, then fills in its injected fields.
 */
public final class ManagerListPresenterFactory implements Factory<ManagerListPresenter> {
  private final Provider<ContactExportModel> modelProvider;

  private final Provider<ContactHeaderView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The list and the adapter come from separate providers, and this factory does not link them, so
   * any sharing between the two is up to the bindings that supply these providers.
   */
  private final Provider<List<Object>> listProvider;

  private final Provider<ManagerListAdapter> adapterProvider;

  /**
   * Only keeps references; nothing is resolved until get(), so building the factory has no effect
   * on the providers.
   */
  public ManagerListPresenterFactory(Provider<ContactExportModel> modelProvider,
      Provider<ContactHeaderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<ManagerListAdapter> adapterProvider) {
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
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static ManagerListPresenterFactory create(Provider<ContactExportModel> modelProvider,
      Provider<ContactHeaderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<ManagerListAdapter> adapterProvider) {
    return new ManagerListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Skips every provider and field setter: the returned presenter has only its model and view,
   * with the six injected fields left at their defaults.
   */
  public static ManagerListPresenter newInstance(ContactExportModel model,
      ContactHeaderView view) {
    return new ManagerListPresenter(model, view);
  }

  @Override
  public ManagerListPresenter get() {
    // The model and view are resolved first because they are constructor arguments; a failure in
    // either provider stops get() before any field is written.
    ManagerListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ManagerListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ManagerListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ManagerListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ManagerListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list is injected before the adapter, but since both are plain field writes to distinct
    // fields, the order has no effect on the result.
    ManagerListPresenterInjector.injectList(instance, listProvider.get());
    ManagerListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
