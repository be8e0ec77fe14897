/*
 * Supplies ChangePhonePresenter instances. get() builds one from a MineRequestModel and a
 * VerifyCodeView through the constructor. It then sets the error handler, Application, ImageLoader
 * and AppManager fields through ChangePhonePresenterMembersInjector. The providers are read only
 * inside get(), so each call gives a new presenter and one get() call on every provider.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.MineRequestModel;
import com.talrivex.modulemine.mvp.contract.VerifyCodeView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  private final Provider<MineRequestModel> modelProvider;

  private final Provider<VerifyCodeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without checking them. A null provider surfaces as a
   * NullPointerException in get(), not here.
   */
  public ChangePhonePresenterFactory(Provider<MineRequestModel> modelProvider,
      Provider<VerifyCodeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public ChangePhonePresenter get() {
    // The model and view go through the constructor and the other four values through fields
    // afterwards. The constructor body therefore cannot rely on mErrorHandler, mApplication,
    // mImageLoader or mAppManager having been assigned from these providers.
    ChangePhonePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ChangePhonePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ChangePhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChangePhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the identical order.
   */
  public static ChangePhonePresenterFactory create(Provider<MineRequestModel> modelProvider,
      Provider<VerifyCodeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangePhonePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from the model and view only. Callers that use this directly must inject
   * the four fields themselves, as get() does.
   */
  public static ChangePhonePresenter newInstance(MineRequestModel model, VerifyCodeView view) {
    return new ChangePhonePresenter(model, view);
  }
}
