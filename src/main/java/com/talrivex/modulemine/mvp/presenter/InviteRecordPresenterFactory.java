/*
 * Makes InviteRecordPresenter objects. get() feeds a ModuleModel and a ModuleView into the
 * constructor. It then passes the error handler, Application, ImageLoader and AppManager to
 * InviteRecordPresenterMembersInjector, which assigns them to fields. Each get() call reads every
 * provider once and returns a presenter built from those values.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.ModuleModel;
import com.talrivex.modulemine.mvp.contract.ModuleView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteRecordPresenterFactory implements Factory<InviteRecordPresenter> {
  private final Provider<ModuleModel> modelProvider;

  private final Provider<ModuleView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are only stored here. A null provider is not caught until get() calls it and a
   * NullPointerException is thrown.
   */
  public InviteRecordPresenterFactory(Provider<ModuleModel> modelProvider,
      Provider<ModuleView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InviteRecordPresenter get() {
    // The constructor receives only the model and view. The remaining four values are written
    // after it returns, so the constructor cannot count on them.
    InviteRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InviteRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    InviteRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the six providers in the same order.
   */
  public static InviteRecordPresenterFactory create(
      Provider<ModuleModel> modelProvider, Provider<ModuleView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new InviteRecordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only constructs the presenter. Without the inject calls that get() makes next, its four field
   * dependencies stay unassigned.
   */
  public static InviteRecordPresenter newInstance(ModuleModel model, ModuleView view) {
    return new InviteRecordPresenter(model, view);
  }
}
