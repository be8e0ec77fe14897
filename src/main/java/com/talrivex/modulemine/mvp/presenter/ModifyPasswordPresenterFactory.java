/*
 * Creates ModifyPasswordPresenter instances. get() calls the constructor with a SimpleRequestModel
 * and a MineBaseView. It then has ModifyPasswordPresenterMembersInjector set the error handler,
 * Application, ImageLoader and AppManager fields. Providers are read only inside get(), once each
 * per call, and every call yields a new presenter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.mvp.contract.SimpleRequestModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {
  private final Provider<SimpleRequestModel> modelProvider;

  private final Provider<MineBaseView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as passed in. A null one is detected only as a NullPointerException when
   * get() uses it.
   */
  public ModifyPasswordPresenterFactory(Provider<SimpleRequestModel> modelProvider,
      Provider<MineBaseView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public ModifyPasswordPresenter get() {
    // Two-stage setup: the constructor gets the model and view, then four field assignments
    // follow. The ModifyPasswordPresenter constructor therefore runs before errorHandler,
    // application, imageLoader and appManager receive these values.
    ModifyPasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ModifyPasswordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ModifyPasswordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModifyPasswordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModifyPasswordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor, with the same six providers in the same order.
   */
  public static ModifyPasswordPresenterFactory create(
      Provider<SimpleRequestModel> modelProvider, Provider<MineBaseView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ModifyPasswordPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Creates the presenter from the model and view only. The caller is responsible for the four
   * field injections that get() performs next.
   */
  public static ModifyPasswordPresenter newInstance(SimpleRequestModel model, MineBaseView view) {
    return new ModifyPasswordPresenter(model, view);
  }
}
