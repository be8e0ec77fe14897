package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.contract.DingMealsModel;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new FaceIdentifyPresenter. This factory sets only four fields after
 * construction and injects no list or adapter.
 */
public final class FaceIdentifyPresenterFactory implements b_2<FaceIdentifyPresenter> {
  private final a_2<DingMealsModel> modelProvider;

  private final a_2<DingMealsFaceView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * All six providers have distinct types, so argument order mistakes here or in create() fail to
   * compile.
   */
  public FaceIdentifyPresenterFactory(a_2<DingMealsModel> modelProvider,
      a_2<DingMealsFaceView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FaceIdentifyPresenter get() {
    // The constructor receives only the model and view. The handler, application, loader and
    // manager are still unset until the four calls below.
    FaceIdentifyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    FaceIdentifyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FaceIdentifyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FaceIdentifyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FaceIdentifyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FaceIdentifyPresenterFactory create(a_2<DingMealsModel> modelProvider,
      a_2<DingMealsFaceView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new FaceIdentifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This builds the presenter without the four injected fields.
   */
  public static FaceIdentifyPresenter newInstance(DingMealsModel model, DingMealsFaceView viewView) {
    return new FaceIdentifyPresenter(model, viewView);
  }
}
