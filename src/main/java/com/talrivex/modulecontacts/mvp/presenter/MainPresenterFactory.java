package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.contract.ContactConfigModel;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MainPresenter} from its model and view, then fills in its injected fields.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
  /**
   * Each supplier is kept as given and read only in get(). The factory itself holds no presenter.
   */
  private final a_2<ContactConfigModel> modelProvider;

  /**
   * Despite its name, this supplies the view passed as the second constructor argument.
   */
  private final a_2<ActivityView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MainPresenterFactory(a_2<ContactConfigModel> modelProvider,
      a_2<ActivityView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MainPresenterFactory create(a_2<ContactConfigModel> modelProvider,
      a_2<ActivityView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter without its injected fields. The constructor must not rely on
   * errorHandler, application, imageLoader or appManager.
   */
  public static MainPresenter newInstance(ContactConfigModel model, ActivityView view) {
    return new MainPresenter(model, view);
  }

  @Override
  public MainPresenter get() {
    // Each call makes a new presenter, and the four fields below are set only after construction.
    MainPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    MainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
