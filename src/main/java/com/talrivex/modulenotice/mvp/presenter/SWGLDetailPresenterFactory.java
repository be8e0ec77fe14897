/*
 * Creates SWGLDetailPresenter instances from seven providers. get() passes a SwglDetailModel and a
 * NoticeSignView to the constructor through newInstance. It then sets the error handler,
 * application, image loader, app manager and an RxPermissions object through
 * SWGLDetailPresenterInjector, with RxPermissions injected last. Each get() builds a new presenter
 * and calls every provider again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.SwglDetailModel;
import com.talrivex.modulenotice.contract.NoticeSignView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLDetailPresenterFactory implements Factory<SWGLDetailPresenter> {
  private final Provider<SwglDetailModel> modelProvider;

  private final Provider<NoticeSignView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the RxPermissions object that the injector writes into the presenter's rxPermissions
   * field.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public SWGLDetailPresenterFactory(
      Provider<SwglDetailModel> modelProvider,
      Provider<NoticeSignView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Stores the seven providers without calling any of them.
   */
  public static SWGLDetailPresenterFactory create(
      Provider<SwglDetailModel> modelProvider,
      Provider<NoticeSignView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SWGLDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * This path uses the constructor only. The error handler, application, image loader, app manager
   * and rxPermissions fields are not set here.
   */
  public static SWGLDetailPresenter newInstance(SwglDetailModel model, NoticeSignView view) {
    return new SWGLDetailPresenter(model, view);
  }

  @Override
  public SWGLDetailPresenter get() {
    // The model is asked before the view because of left-to-right argument evaluation. Both values
    // must exist before the presenter is built.
    SWGLDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection happens after construction in this fixed order, so the constructor cannot use
    // these values. A provider that throws leaves the fields after it unset, and no presenter is
    // returned.
    SWGLDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SWGLDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    SWGLDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SWGLDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    SWGLDetailPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
