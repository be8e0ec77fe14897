/*
 * Supplies PublishFileCirculPresenter instances. get resolves the model and view providers to
 * construct the presenter. It then resolves the error handler, application, image loader, app
 * manager and permissions providers, and assigns each through PublishFileCirculPresenterInjector.
 * A new presenter comes back from every get call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedDetailModel;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build PublishFileCirculPresenter
 */
public final class PublishFileCirculPresenterFactory implements Factory<PublishFileCirculPresenter> {
  /**
   * The providers are held as is. Resolution happens only when get runs, once per provider per
   * call.
   */
  private final Provider<FileCirculatedDetailModel> model;
  private final Provider<FileCirculatedDetailView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<RxPermissions> rxPermissions;

  /**
   * Stores the seven providers without validation. A null provider causes a failure at the next
   * get, not here.
   */
  public PublishFileCirculPresenterFactory(
      Provider<FileCirculatedDetailModel> model,
      Provider<FileCirculatedDetailView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.rxPermissions = rxPermissions;
  }

  @Override
  public PublishFileCirculPresenter get() {
    // The presenter is constructed before any injected field is written, so its constructor cannot
    // rely on those five values.
    PublishFileCirculPresenter presenter =
        newInstance(model.get(), rootView.get());
    // Resolves each provider now and writes the result onto the presenter through the injector. A
    // null result is written unchanged.
    PublishFileCirculPresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    PublishFileCirculPresenterInjector.setApplication(presenter, application.get());
    PublishFileCirculPresenterInjector.setImageLoader(presenter, imageLoader.get());
    PublishFileCirculPresenterInjector.setAppManager(presenter, appManager.get());
    PublishFileCirculPresenterInjector.setRxPermissions(presenter, rxPermissions.get());
    return presenter;
  }

  /**
   * Static construction route with the same seven providers in the same order.
   */
  public static PublishFileCirculPresenterFactory create(
      Provider<FileCirculatedDetailModel> model,
      Provider<FileCirculatedDetailView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    return new PublishFileCirculPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, rxPermissions);
  }

  /**
   * Returns a presenter with only the model and view supplied. The five injected fields are left
   * to the caller.
   */
  public static PublishFileCirculPresenter newInstance(FileCirculatedDetailModel model,
      FileCirculatedDetailView rootView) {
    return new PublishFileCirculPresenter(model, rootView);
  }
}
