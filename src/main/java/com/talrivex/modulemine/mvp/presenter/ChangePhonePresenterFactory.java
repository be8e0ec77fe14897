package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.MineRequestModel;
import com.talrivex.modulemine.mvp.contract.VerifyCodeView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model and view are constructor arguments; four shared dependencies are set as fields once the
 * presenter exists.
 */
public final class ChangePhonePresenterFactory implements b_2<ChangePhonePresenter> {
  private final a_2<MineRequestModel> modelProvider;

  private final a_2<VerifyCodeView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are kept unchecked; a null one fails only when get() calls it.
   */
  public ChangePhonePresenterFactory(a_2<MineRequestModel> modelProvider,
      a_2<VerifyCodeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public ChangePhonePresenter get() {
    // Builds a new ChangePhonePresenter every call; the view provider is asked after the model
    // provider.
    ChangePhonePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The constructor has already run here, so it saw none of these four fields.
    ChangePhonePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ChangePhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChangePhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ChangePhonePresenterFactory create(a_2<MineRequestModel> modelProvider,
      a_2<VerifyCodeView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new ChangePhonePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the injected fields unset.
   */
  public static ChangePhonePresenter newInstance(MineRequestModel model, VerifyCodeView view) {
    return new ChangePhonePresenter(model, view);
  }
}
