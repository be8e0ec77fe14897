package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.AttachmentModel;
import com.talrivex.moduleattendance.contract.UseCarDetailView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces a new UserCarReturnPresenter per get(), built from an AttachmentModel and a
 * UseCarDetailView.
 */
public final class UserCarReturnPresenter_Factory implements b_2<UserCarReturnPresenter> {
  private final a_2<AttachmentModel> modelProvider;

  private final a_2<UseCarDetailView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Suppliers are stored untouched, and resolution is deferred to get().
   */
  public UserCarReturnPresenter_Factory(
      a_2<AttachmentModel> modelProvider,
      a_2<UseCarDetailView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserCarReturnPresenter get() {
    // The four remaining fields are filled only after the constructor returns, so code in the
    // constructor sees none of these values.
    UserCarReturnPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // One call per supplier per get(), and returned values are stored without checks.
    UserCarReturnPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    UserCarReturnPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    UserCarReturnPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    UserCarReturnPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static UserCarReturnPresenter_Factory create(
      a_2<AttachmentModel> modelProvider,
      a_2<UseCarDetailView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new UserCarReturnPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter whose errorHandler, application, imageLoader and appManager are not
   * assigned by this method.
   */
  public static UserCarReturnPresenter newInstance(AttachmentModel model, UseCarDetailView view) {
    return new UserCarReturnPresenter(model, view);
  }
}
