/*
 * Creates a SendSmsInternetPresenter for Dagger from a NoticeDetailModel2 model and an
 * SmsNoticeView view. It then fills errorHandler, application, imageLoader and appManager through
 * SendSmsInternetPresenterInjector. Unlike the other presenter factories in this package, it
 * injects only these four shared dependencies and nothing specific to its screen.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeDetailModel2;
import com.talrivex.modulenotice.contract.SmsNoticeView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendSmsInternetPresenterFactory implements Factory<SendSmsInternetPresenter> {
  private final Provider<NoticeDetailModel2> modelProvider;

  private final Provider<SmsNoticeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SendSmsInternetPresenterFactory(
      Provider<NoticeDetailModel2> modelProvider,
      Provider<SmsNoticeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SendSmsInternetPresenter get() {
    // Constructor injection comes first. The four field injections that follow can assume the
    // model and view are already in place.
    SendSmsInternetPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SendSmsInternetPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SendSmsInternetPresenterInjector.injectApplication(instance, applicationProvider.get());
    SendSmsInternetPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendSmsInternetPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The instance is returned only after all four injections succeed. An exception from any
    // provider leaves the caller with no presenter.
    return instance;
  }

  /**
   * Forwards to the constructor without validating the providers.
   */
  public static SendSmsInternetPresenterFactory create(
      Provider<NoticeDetailModel2> modelProvider,
      Provider<SmsNoticeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SendSmsInternetPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter with model and view only. The caller is responsible for the four field
   * injections if it bypasses get().
   */
  public static SendSmsInternetPresenter newInstance(NoticeDetailModel2 model,
      SmsNoticeView rootView) {
    return new SendSmsInternetPresenter(model, rootView);
  }
}
