/*
 * Creates FaceIdentifyPresenter instances for Dagger from six providers, which are resolved only
 * inside get(). Each call constructs the presenter with the DingMealsModel and DingMealsFaceView.
 * It then sets four fields through FaceIdentifyPresenterMembersInjector: error handler,
 * application, image loader and app manager.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.contract.DingMealsModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaceIdentifyPresenterFactory implements Factory<FaceIdentifyPresenter> {
  private final Provider<DingMealsModel> modelProvider;

  private final Provider<DingMealsFaceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so a null provider fails only when get() uses it.
   */
  public FaceIdentifyPresenterFactory(Provider<DingMealsModel> modelProvider,
      Provider<DingMealsFaceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Produces a new presenter on each call. Whether dependencies are shared is up to the providers.
   */
  @Override
  public FaceIdentifyPresenter get() {
    // Construction comes before the four field assignments, so the presenter's constructor cannot
    // rely on those fields.
    FaceIdentifyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FaceIdentifyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FaceIdentifyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FaceIdentifyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FaceIdentifyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FaceIdentifyPresenterFactory create(Provider<DingMealsModel> modelProvider,
      Provider<DingMealsFaceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FaceIdentifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from a resolved model and view only, leaving field injection to the
   * caller.
   */
  public static FaceIdentifyPresenter newInstance(DingMealsModel model, DingMealsFaceView viewView) {
    return new FaceIdentifyPresenter(model, viewView);
  }
}
