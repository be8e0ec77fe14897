/*
 * Builds ServiceTeamListPresenter objects for Dagger. get() constructs the presenter from the
 * ContactImportModel and ContactEmptyView providers, then ServiceTeamListPresenterInjector writes
 * six more dependencies into its fields, including a typed List<User> and a ServiceTeamAdapter.
 * Every get() call returns a fresh presenter and asks each provider once.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactEmptyView;
import com.talrivex.modulecontacts.contract.ContactImportModel;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link ServiceTeamListPresenter} from its model and view, then fills in its injected fields.
 */
public final class ServiceTeamListPresenterFactory implements Factory<ServiceTeamListPresenter> {
  /**
   * The model provider, typed as ContactImportModel, feeds the constructor along with
   * viewProvider.
   */
  private final Provider<ContactImportModel> modelProvider;

  private final Provider<ContactEmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Typed as List<User> rather than List<Object>; its value goes to the presenter's teamUsers
   * field through injectUserList.
   */
  private final Provider<List<User>> listProvider;

  private final Provider<ServiceTeamAdapter> adapterProvider;

  /**
   * Keeps references to all eight providers; no provider is invoked until get().
   */
  public ServiceTeamListPresenterFactory(Provider<ContactImportModel> modelProvider,
      Provider<ContactEmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<User>> listProvider, Provider<ServiceTeamAdapter> adapterProvider) {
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
   * Static shortcut to the constructor, with the same parameter order.
   */
  public static ServiceTeamListPresenterFactory create(Provider<ContactImportModel> modelProvider,
      Provider<ContactEmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<User>> listProvider, Provider<ServiceTeamAdapter> adapterProvider) {
    return new ServiceTeamListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Creates the presenter from its model and view only; teamUsers, adapter and the four framework
   * fields stay unset.
   */
  public static ServiceTeamListPresenter newInstance(ContactImportModel model,
      ContactEmptyView view) {
    return new ServiceTeamListPresenter(model, view);
  }

  @Override
  public ServiceTeamListPresenter get() {
    // Constructor dependencies are resolved first; a provider failure at this point leaves no
    // field injected.
    ServiceTeamListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ServiceTeamListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ServiceTeamListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ServiceTeamListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ServiceTeamListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The user list is set before the adapter; each call writes its own field, so swapping the two
    // calls would give the same presenter.
    ServiceTeamListPresenterInjector.injectUserList(instance, listProvider.get());
    ServiceTeamListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
