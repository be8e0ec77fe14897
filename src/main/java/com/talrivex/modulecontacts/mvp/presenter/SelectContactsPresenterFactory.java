package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.BookDataModel;
import com.talrivex.modulecontacts.contract.BookStructureView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SelectContactsPresenter} from its model and view, then fills in its injected fields.
 */
public final class SelectContactsPresenterFactory implements b_2<SelectContactsPresenter> {
  /**
   * The factory keeps each supplier as given and reads it only in get(), so one factory can build
   * any number of presenters.
   */
  private final a_2<BookDataModel> modelProvider;

  /**
   * Despite its name, this supplies the view, which becomes the presenter's second constructor
   * argument.
   */
  private final a_2<BookStructureView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<Object>> listProvider;

  private final a_2<SelectContactAdapter> adapterProvider;

  public SelectContactsPresenterFactory(a_2<BookDataModel> modelProvider,
      a_2<BookStructureView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<SelectContactAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  public static SelectContactsPresenterFactory create(a_2<BookDataModel> modelProvider,
      a_2<BookStructureView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<SelectContactAdapter> adapterProvider) {
    return new SelectContactsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Builds the presenter from model and view only. No injected field is set yet, so the
   * constructor must not depend on them.
   */
  public static SelectContactsPresenter newInstance(BookDataModel model,
      BookStructureView view) {
    return new SelectContactsPresenter(model, view);
  }

  @Override
  public SelectContactsPresenter get() {
    // Each call builds a new presenter and calls every supplier's get() exactly once. If one of
    // those calls throws, the partly filled presenter is dropped.
    SelectContactsPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    SelectContactsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SelectContactsPresenterInjector.injectApplication(instance, applicationProvider.get());
    SelectContactsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectContactsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    SelectContactsPresenterInjector.injectList(instance, listProvider.get());
    SelectContactsPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
