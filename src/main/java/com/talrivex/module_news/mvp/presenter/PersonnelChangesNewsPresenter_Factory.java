/*
 * Builds PersonnelChangesNewsPresenter objects from ten stored providers. Each get() resolves all
 * ten once. It constructs the presenter from the PersonnelChangesService model and the
 * PersonnelChangesView, then injects eight values through PersonnelChangesNewsPresenterInjector:
 * the framework objects, a news list and its adapter, and a string-map list and its adapter.
 * Nothing is cached, so every call returns a new presenter.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.PersonnelChangesService;
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import javax.inject.Provider;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonnelChangesNewsPresenter_Factory implements Factory<PersonnelChangesNewsPresenter> {
  private final Provider<PersonnelChangesService> modelProvider;

  private final Provider<PersonnelChangesView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is stored in the presenter's newsList field.
   */
  private final Provider<List<NewsInfo>> newsInfosProvider;

  /**
   * Its value is stored in the presenter's adapter field.
   */
  private final Provider<PersonnChangesNewsAdapter> adapterProvider;

  /**
   * Its value ends up in the presenter's filterItems field.
   */
  private final Provider<List<Map<String, String>>> tabMapsProvider;

  /**
   * Its value ends up in the presenter's tabAdapter field.
   */
  private final Provider<EditNewsTabAdapter> editAdapterProvider;

  public PersonnelChangesNewsPresenter_Factory(
      Provider<PersonnelChangesService> modelProvider,
      Provider<PersonnelChangesView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<PersonnChangesNewsAdapter> adapterProvider,
      Provider<List<Map<String, String>>> tabMapsProvider,
      Provider<EditNewsTabAdapter> editAdapterProvider) {
    // Only stores the providers; every lookup waits for get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.adapterProvider = adapterProvider;
    this.tabMapsProvider = tabMapsProvider;
    this.editAdapterProvider = editAdapterProvider;
  }

  @Override
  public PersonnelChangesNewsPresenter get() {
    // The constructor receives just the model and view. All eight injected values are assigned
    // after it returns.
    PersonnelChangesNewsPresenter instance = newPersonnelChangesNewsPresenter(modelProvider.get(), rootViewProvider.get());
    PersonnelChangesNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PersonnelChangesNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    PersonnelChangesNewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PersonnelChangesNewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The news list and its adapter are injected first, then the filter list and the tab adapter.
    // Each value comes from its own provider, and no pairing is enforced here.
    PersonnelChangesNewsPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    PersonnelChangesNewsPresenterInjector.injectAdapter(instance, adapterProvider.get());
    PersonnelChangesNewsPresenterInjector.injectTabMaps(instance, tabMapsProvider.get());
    PersonnelChangesNewsPresenterInjector.injectEditAdapter(instance, editAdapterProvider.get());
    return instance;
  }

  /**
   * Takes the ten providers in constructor order and forwards them by position.
   */
  public static PersonnelChangesNewsPresenter_Factory create(
      Provider<PersonnelChangesService> modelProvider,
      Provider<PersonnelChangesView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<PersonnChangesNewsAdapter> adapterProvider,
      Provider<List<Map<String, String>>> tabMapsProvider,
      Provider<EditNewsTabAdapter> editAdapterProvider) {
    return new PersonnelChangesNewsPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfosProvider, adapterProvider, tabMapsProvider, editAdapterProvider);
  }

  /**
   * The value from rootViewProvider arrives here as rootView.
   */
  public static PersonnelChangesNewsPresenter newPersonnelChangesNewsPresenter(
      PersonnelChangesService model, PersonnelChangesView rootView) {
    // Builds the presenter only; the eight field injections happen in get().
    return new PersonnelChangesNewsPresenter(model, rootView);
  }
}
