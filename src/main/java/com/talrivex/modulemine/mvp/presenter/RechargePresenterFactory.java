package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.RechargeModel2;
import com.talrivex.modulemine.mvp.contract.RechargeView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * RechargeModel2 and RechargeView are constructor arguments; four more dependencies are set as
 * fields.
 */
public final class RechargePresenterFactory implements b_2<RechargePresenter> {
  private final a_2<RechargeModel2> modelProvider;

  private final a_2<RechargeView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * No provider is checked here; a null one fails inside get().
   */
  public RechargePresenterFactory(a_2<RechargeModel2> modelProvider,
      a_2<RechargeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public RechargePresenter get() {
    // A new RechargePresenter per call; providers are asked in order, model then view.
    RechargePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These fields arrive after construction, so the constructor must not depend on them.
    RechargePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RechargePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RechargePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RechargePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RechargePresenterFactory create(a_2<RechargeModel2> modelProvider,
      a_2<RechargeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new RechargePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips injection; the four fields are left unset.
   */
  public static RechargePresenter newInstance(RechargeModel2 model, RechargeView view) {
    return new RechargePresenter(model, view);
  }
}
