package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.mvp.contract.SimpleRequestModel;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructor takes model and view; error handler, application, image loader and app manager are
 * injected afterwards.
 */
public final class ModifyPasswordPresenterFactory implements b_2<ModifyPasswordPresenter> {
  private final a_2<SimpleRequestModel> modelProvider;

  private final a_2<MineBaseView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Stores the six providers unchecked; problems with them show up only inside get().
   */
  public ModifyPasswordPresenterFactory(a_2<SimpleRequestModel> modelProvider,
      a_2<MineBaseView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public ModifyPasswordPresenter get() {
    // A fresh presenter per call, with every provider queried again, model before view.
    ModifyPasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Written after construction, so ModifyPasswordPresenter cannot use these four fields in its
    // constructor.
    ModifyPasswordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ModifyPasswordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModifyPasswordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModifyPasswordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ModifyPasswordPresenterFactory create(
      a_2<SimpleRequestModel> modelProvider, a_2<MineBaseView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new ModifyPasswordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Gives a presenter whose injected fields are still unset.
   */
  public static ModifyPasswordPresenter newInstance(SimpleRequestModel model, MineBaseView view) {
    return new ModifyPasswordPresenter(model, view);
  }
}
