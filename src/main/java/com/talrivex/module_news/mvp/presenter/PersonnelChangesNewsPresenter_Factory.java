package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.PersonnelChangesService;
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import d.a.a_2;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PersonnelChangesNewsPresenter from ten providers. Two of them feed the constructor and
 * the other eight are written into its fields afterwards.
 */
public final class PersonnelChangesNewsPresenter_Factory implements b_2<PersonnelChangesNewsPresenter> {
  private final a_2<PersonnelChangesService> modelProvider;

  private final a_2<PersonnelChangesView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<NewsInfo>> newsInfosProvider;

  private final a_2<PersonnChangesNewsAdapter> adapterProvider;

  private final a_2<List<Map<String, String>>> tabMapsProvider;

  private final a_2<EditNewsTabAdapter> editAdapterProvider;

  /**
   * The constructor only stores the providers. None of them is asked for a value until get() runs.
   */
  public PersonnelChangesNewsPresenter_Factory(
      a_2<PersonnelChangesService> modelProvider,
      a_2<PersonnelChangesView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<PersonnChangesNewsAdapter> adapterProvider,
      a_2<List<Map<String, String>>> tabMapsProvider,
      a_2<EditNewsTabAdapter> editAdapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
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
    // Each call asks every provider once and returns a new presenter from the constructor. Nothing
    // is cached in this factory.
    PersonnelChangesNewsPresenter instance = newPersonnelChangesNewsPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection runs after construction, so the presenter constructor cannot see any of
    // these values.
    PersonnelChangesNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    PersonnelChangesNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    // The c_2 value goes through injectAppManager, which writes the imageLoader field. The next
    // line sends g through injectImageLoader into appManager. Keep each value with the method
    // whose parameter type matches it.
    PersonnelChangesNewsPresenterInjector.injectAppManager(instance, imageLoaderProvider.get());
    PersonnelChangesNewsPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    PersonnelChangesNewsPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    PersonnelChangesNewsPresenterInjector.injectAdapter(instance, adapterProvider.get());
    PersonnelChangesNewsPresenterInjector.injectTabMaps(instance, tabMapsProvider.get());
    PersonnelChangesNewsPresenterInjector.injectEditAdapter(instance, editAdapterProvider.get());
    return instance;
  }

  public static PersonnelChangesNewsPresenter_Factory create(
      a_2<PersonnelChangesService> modelProvider,
      a_2<PersonnelChangesView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<PersonnChangesNewsAdapter> adapterProvider,
      a_2<List<Map<String, String>>> tabMapsProvider,
      a_2<EditNewsTabAdapter> editAdapterProvider) {
    return new PersonnelChangesNewsPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfosProvider, adapterProvider, tabMapsProvider, editAdapterProvider);
  }

  /**
   * The value from repositoryProvider arrives here as rootView.
   */
  public static PersonnelChangesNewsPresenter newPersonnelChangesNewsPresenter(
      PersonnelChangesService model, PersonnelChangesView rootView) {
    return new PersonnelChangesNewsPresenter(model, rootView);
  }
}
