package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.contract.ContactImportModel;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ServiceTeamListPresenter} from its model and view, then fills in its injected fields.
 */
public final class ServiceTeamListPresenterFactory implements b_2<ServiceTeamListPresenter> {
  private final a_2<ContactImportModel> modelProvider;

  /**
   * Despite its name, this supplies the view that becomes the second constructor argument.
   */
  private final a_2<ContactEmptyView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Unlike the other list factories, this one supplies a list of User, not Object, and it goes to
   * the teamUsers field.
   */
  private final a_2<List<User>> listProvider;

  private final a_2<ServiceTeamAdapter> adapterProvider;

  public ServiceTeamListPresenterFactory(a_2<ContactImportModel> modelProvider,
      a_2<ContactEmptyView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<User>> listProvider, a_2<ServiceTeamAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  public static ServiceTeamListPresenterFactory create(a_2<ContactImportModel> modelProvider,
      a_2<ContactEmptyView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<User>> listProvider, a_2<ServiceTeamAdapter> adapterProvider) {
    return new ServiceTeamListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  public static ServiceTeamListPresenter newInstance(ContactImportModel model,
      ContactEmptyView view) {
    // Builds the presenter from model and view only. The user list and adapter are not available
    // to the constructor.
    return new ServiceTeamListPresenter(model, view);
  }

  @Override
  public ServiceTeamListPresenter get() {
    // Each call creates a new presenter and calls each supplier's get() once. All six fields are
    // set after construction.
    ServiceTeamListPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    ServiceTeamListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ServiceTeamListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ServiceTeamListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ServiceTeamListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Goes through injectUserList, not injectList, because of the User element type.
    ServiceTeamListPresenterInjector.injectUserList(instance, listProvider.get());
    ServiceTeamListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
