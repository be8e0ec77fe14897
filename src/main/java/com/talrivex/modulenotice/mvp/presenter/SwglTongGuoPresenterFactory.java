/*
 * Creates SwglTongGuoPresenter instances from six providers. get() hands a NoticeDownloadModel and
 * a NoticeAuditView to the constructor through newInstance. It then sets the error handler,
 * application, image loader and app manager through SwglTongGuoPresenterInjector. Each call builds
 * a separate presenter and calls every provider once more.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeDownloadModel;
import com.talrivex.modulenotice.contract.NoticeAuditView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwglTongGuoPresenterFactory implements Factory<SwglTongGuoPresenter> {
  private final Provider<NoticeDownloadModel> modelProvider;

  private final Provider<NoticeAuditView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SwglTongGuoPresenterFactory(
      Provider<NoticeDownloadModel> modelProvider,
      Provider<NoticeAuditView> viewProvider,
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

  /**
   * Stores the providers without calling them, so no dependency is resolved before get().
   */
  public static SwglTongGuoPresenterFactory create(
      Provider<NoticeDownloadModel> modelProvider,
      Provider<NoticeAuditView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SwglTongGuoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This path uses the constructor only. The four injected fields are not set, so a direct caller
   * must inject them itself.
   */
  public static SwglTongGuoPresenter newInstance(NoticeDownloadModel model,
      NoticeAuditView view) {
    return new SwglTongGuoPresenter(model, view);
  }

  @Override
  public SwglTongGuoPresenter get() {
    // The model comes before the view because Java evaluates arguments left to right. Both are
    // needed before the object exists.
    SwglTongGuoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are injected after construction in this fixed order, so the constructor cannot see
    // them. A provider that throws leaves the fields after it unset, and no presenter is returned.
    SwglTongGuoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglTongGuoPresenterInjector.injectApplication(instance, applicationProvider.get());
    SwglTongGuoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SwglTongGuoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
