/*
 * Builds a fully wired BanjieDescriptionPresenter for Dagger. The presenter is first constructed
 * from a CommonFileModel and a NoticeAttachView. Five more dependencies are then written into its
 * fields through BanjieDescriptionPresenterInjector. The factory only holds providers, so nothing
 * is resolved until get() runs, and each get() asks every provider again. Whether repeated calls
 * share objects therefore depends on how those providers are scoped.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.CommonFileModel;
import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BanjieDescriptionPresenterFactory implements Factory<BanjieDescriptionPresenter> {
  private final Provider<CommonFileModel> modelProvider;

  private final Provider<NoticeAttachView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public BanjieDescriptionPresenterFactory(
      Provider<CommonFileModel> modelProvider,
      Provider<NoticeAttachView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public BanjieDescriptionPresenter get() {
    // The model and view have to be resolved first because they are the constructor arguments, and
    // the field injections below need an existing object to write into.
    BanjieDescriptionPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The five field writes do not depend on each other. If any provider throws partway through,
    // the exception propagates and the half-injected instance is never returned.
    BanjieDescriptionPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    BanjieDescriptionPresenterInjector.injectApplication(instance, applicationProvider.get());
    BanjieDescriptionPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BanjieDescriptionPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BanjieDescriptionPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor without checking anything. A null
   * provider is not caught here and only shows up later as a NullPointerException inside get().
   */
  public static BanjieDescriptionPresenterFactory create(
      Provider<CommonFileModel> modelProvider,
      Provider<NoticeAttachView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new BanjieDescriptionPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Runs the constructor injection only. A caller using this directly must run the injector
   * methods itself. Otherwise errorHandler, application, imageLoader, appManager and rxPermissions
   * keep whatever the presenter's constructor left in them.
   */
  public static BanjieDescriptionPresenter newInstance(CommonFileModel model, NoticeAttachView rootView) {
    return new BanjieDescriptionPresenter(model, rootView);
  }
}
