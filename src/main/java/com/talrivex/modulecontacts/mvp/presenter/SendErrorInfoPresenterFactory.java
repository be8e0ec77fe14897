package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.UserErrorModel;
import com.talrivex.modulecontacts.contract.UserErrorView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SendErrorInfoPresenter} from its model and view, then fills in its injected fields.
 */
public final class SendErrorInfoPresenterFactory implements b_2<SendErrorInfoPresenter> {
  /**
   * Suppliers are kept as given and read only in get(), so every call builds from fresh get()
   * results.
   */
  private final a_2<UserErrorModel> modelProvider;

  /**
   * Despite its name, this supplies the view, which is the second constructor argument.
   */
  private final a_2<UserErrorView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public SendErrorInfoPresenterFactory(a_2<UserErrorModel> modelProvider,
      a_2<UserErrorView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SendErrorInfoPresenterFactory create(a_2<UserErrorModel> modelProvider,
      a_2<UserErrorView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new SendErrorInfoPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from model and view alone. The four injected fields are set later by
   * get(), so the constructor must not use them.
   */
  public static SendErrorInfoPresenter newInstance(UserErrorModel model, UserErrorView view) {
    return new SendErrorInfoPresenter(model, view);
  }

  @Override
  public SendErrorInfoPresenter get() {
    // Each call creates a new presenter and calls each supplier's get() once. An exception from
    // any of them leaves nothing returned.
    SendErrorInfoPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    SendErrorInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
    SendErrorInfoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
