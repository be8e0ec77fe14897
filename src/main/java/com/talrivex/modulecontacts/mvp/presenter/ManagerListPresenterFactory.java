package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ContactExportModel;
import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ManagerListPresenter} from its model and view, then fills in its injected fields.
 */
public final class ManagerListPresenterFactory implements b_2<ManagerListPresenter> {
  /**
   * Every supplier is kept as given and read only in get(). The factory builds any number of
   * presenters from them.
   */
  private final a_2<ContactExportModel> modelProvider;

  /**
   * Despite its name, this supplies the view, the second constructor argument.
   */
  private final a_2<ContactHeaderView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<Object>> listProvider;

  private final a_2<ManagerListAdapter> adapterProvider;

  public ManagerListPresenterFactory(a_2<ContactExportModel> modelProvider,
      a_2<ContactHeaderView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<ManagerListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  public static ManagerListPresenterFactory create(a_2<ContactExportModel> modelProvider,
      a_2<ContactHeaderView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<ManagerListAdapter> adapterProvider) {
    return new ManagerListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Builds the presenter without list, adapter or the other injected fields. The constructor must
   * not rely on any of them.
   */
  public static ManagerListPresenter newInstance(ContactExportModel model,
      ContactHeaderView view) {
    return new ManagerListPresenter(model, view);
  }

  @Override
  public ManagerListPresenter get() {
    // Each call builds a new presenter and calls every supplier's get() exactly once. The six
    // fields are filled only after construction.
    ManagerListPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    ManagerListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ManagerListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ManagerListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ManagerListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from separate suppliers. This code does not link them to each
    // other.
    ManagerListPresenterInjector.injectList(instance, listProvider.get());
    ManagerListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
