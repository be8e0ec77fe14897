/*
 * Assembles UserCarReturnPresenter objects for Dagger. The AttachmentModel and UseCarDetailView
 * providers supply the constructor arguments. UserCarReturnPresenter_MembersInjector then sets the
 * error handler, application, image loader and app manager on the new instance. Each get call
 * queries all six stored providers again and returns a separate presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.AttachmentModel;
import com.talrivex.moduleattendance.contract.UseCarDetailView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCarReturnPresenter_Factory implements Factory<UserCarReturnPresenter> {
  private final Provider<AttachmentModel> modelProvider;

  private final Provider<UseCarDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given; they are not called here.
   */
  public UserCarReturnPresenter_Factory(
      Provider<AttachmentModel> modelProvider,
      Provider<UseCarDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserCarReturnPresenter get() {
    // Argument evaluation fetches the AttachmentModel before the UseCarDetailView; if either
    // throws, get ends without building a presenter.
    UserCarReturnPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These assignments follow construction, so the presenter's constructor never sees the
    // services from this factory; a throw part way leaves a partly injected presenter that is
    // dropped.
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
      Provider<AttachmentModel> modelProvider,
      Provider<UseCarDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserCarReturnPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Applies only the constructor, leaving the four services for the injector methods.
   */
  public static UserCarReturnPresenter newInstance(AttachmentModel model, UseCarDetailView view) {
    return new UserCarReturnPresenter(model, view);
  }
}
