package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.ModuleModel;
import com.talrivex.modulemine.mvp.contract.ModuleView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructor gets model and view; error handler, application, image loader and app manager follow
 * as fields.
 */
public final class InviteRecordPresenterFactory implements b_2<InviteRecordPresenter> {
  private final a_2<ModuleModel> modelProvider;

  private final a_2<ModuleView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public InviteRecordPresenterFactory(a_2<ModuleModel> modelProvider,
      a_2<ModuleView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InviteRecordPresenter get() {
    // New presenter per call. Providers are queried in order: model, view, then the four field
    // dependencies.
    InviteRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Written after the constructor returns, so code in the InviteRecordPresenter constructor sees
    // these fields unset.
    InviteRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    InviteRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static InviteRecordPresenterFactory create(
      a_2<ModuleModel> modelProvider, a_2<ModuleView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new InviteRecordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses field injection; a caller using only this gets a presenter without error handler,
   * application, image loader or app manager.
   */
  public static InviteRecordPresenter newInstance(ModuleModel model, ModuleView view) {
    return new InviteRecordPresenter(model, view);
  }
}
