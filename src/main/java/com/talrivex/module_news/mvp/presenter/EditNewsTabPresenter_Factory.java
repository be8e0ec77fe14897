/*
 * Builds EditNewsTabPresenter objects. The constructor stores eight providers. Each get() resolves
 * them, builds the presenter from the EditNewsTabService model and the EditNewsTabView, and then
 * injects six more values through EditNewsTabPresenterInjector. No presenter is cached, so each
 * get() returns a newly built one with fresh provider lookups.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.EditNewsTabService;
import com.talrivex.module_news.contract.EditNewsTabView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;

import javax.inject.Provider;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditNewsTabPresenter_Factory implements Factory<EditNewsTabPresenter> {
  private final Provider<EditNewsTabService> modelProvider;

  private final Provider<EditNewsTabView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is stored in the presenter's tabList field.
   */
  private final Provider<List<Map<String, String>>> tabMapsProvider;

  /**
   * Its value is stored in the presenter's adapter field.
   */
  private final Provider<EditNewsTabAdapter> editAdapterProvider;

  public EditNewsTabPresenter_Factory(Provider<EditNewsTabService> modelProvider,
      Provider<EditNewsTabView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Map<String, String>>> tabMapsProvider,
      Provider<EditNewsTabAdapter> editAdapterProvider) {
    // Providers are only stored; no value is requested before get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.tabMapsProvider = tabMapsProvider;
    this.editAdapterProvider = editAdapterProvider;
  }

  @Override
  public EditNewsTabPresenter get() {
    // Only the model and view reach the constructor. The six values injected afterwards are unset
    // while the constructor runs.
    EditNewsTabPresenter instance = newEditNewsTabPresenter(modelProvider.get(), rootViewProvider.get());
    EditNewsTabPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    EditNewsTabPresenterInjector.injectApplication(instance, applicationProvider.get());
    EditNewsTabPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditNewsTabPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The tab list is injected before the adapter. Each comes from its own provider, and nothing
    // here links the two.
    EditNewsTabPresenterInjector.injectTabMaps(instance, tabMapsProvider.get());
    EditNewsTabPresenterInjector.injectEditAdapter(instance, editAdapterProvider.get());
    return instance;
  }

  /**
   * Parameters follow the constructor's order exactly, because they are forwarded by position.
   */
  public static EditNewsTabPresenter_Factory create(Provider<EditNewsTabService> modelProvider,
      Provider<EditNewsTabView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Map<String, String>>> tabMapsProvider,
      Provider<EditNewsTabAdapter> editAdapterProvider) {
    return new EditNewsTabPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, tabMapsProvider, editAdapterProvider);
  }

  /**
   * The view from rootViewProvider is passed as rootView.
   */
  public static EditNewsTabPresenter newEditNewsTabPresenter(EditNewsTabService model,
      EditNewsTabView rootView) {
    // Performs only the construction step, with no field injection.
    return new EditNewsTabPresenter(model, rootView);
  }
}
