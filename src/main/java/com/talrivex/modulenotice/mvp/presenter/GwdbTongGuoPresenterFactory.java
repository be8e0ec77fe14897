/*
 * Creates GwdbTongGuoPresenter instances from six providers. A NoticeFlagModel and a
 * NoticeSettingView go to the constructor through newInstance. get() then sets the error handler,
 * application, image loader and app manager on the new object. The setters it calls live in
 * GwdbTongGuoPresenterMembersInjector rather than in a class with the plain Injector suffix, so
 * renaming that class means changing the four calls in get() as well.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeFlagModel;
import com.talrivex.modulenotice.contract.NoticeSettingView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbTongGuoPresenterFactory implements Factory<GwdbTongGuoPresenter> {
  private final Provider<NoticeFlagModel> modelProvider;

  private final Provider<NoticeSettingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GwdbTongGuoPresenterFactory(
      Provider<NoticeFlagModel> modelProvider,
      Provider<NoticeSettingView> viewProvider,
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
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   */
  public static GwdbTongGuoPresenterFactory create(
      Provider<NoticeFlagModel> modelProvider,
      Provider<NoticeSettingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GwdbTongGuoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from the model and the view only. The four injected fields are not set
   * here, so a direct caller must set them itself.
   */
  public static GwdbTongGuoPresenter newInstance(NoticeFlagModel model, NoticeSettingView view) {
    return new GwdbTongGuoPresenter(model, view);
  }

  @Override
  public GwdbTongGuoPresenter get() {
    // The model provider is asked before the view provider because Java evaluates arguments left
    // to right. Both values are needed before the object can exist.
    GwdbTongGuoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are injected after construction, in this fixed order, and each provider is called
    // once per get(), so every call yields a freshly constructed presenter.
    GwdbTongGuoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbTongGuoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
