/*
 * Creates MyMeetingNewPresenter objects from six stored Provider objects. get() builds the
 * presenter from a ReviewModel and a ReviewView through newInstance. It then uses
 * MyMeetingNewPresenterMembersInjector to write the error handler, Application, ImageLoader and
 * AppManager into its fields. No dependency is fetched before get() is called.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.ReviewModel;
import com.talrivex.modulemeeting.contract.ReviewView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingNewPresenter for Factory. The model and view go through the constructor, then four
 * values are written into fields.
 */
public final class MyMeetingNewPresenterFactory implements Factory<MyMeetingNewPresenter> {
  /**
   * Supplies the ReviewModel used as the first constructor argument.
   */
  private final Provider<ReviewModel> modelProvider;

  /**
   * Supplies the ReviewView used as the second constructor argument.
   */
  private final Provider<ReviewView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them. A null one fails only when get() uses it.
   */
  public MyMeetingNewPresenterFactory(
      Provider<ReviewModel> modelProvider,
      Provider<ReviewView> viewProvider,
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

  @Override
  public MyMeetingNewPresenter get() {
    // Each call fetches every dependency anew through its Provider, so presenters share instances only
    // if those get() calls return the same object.
    MyMeetingNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes come after construction, so the constructor cannot rely on the four injected
    // values.
    MyMeetingNewPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingNewPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingNewPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingNewPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same parameters. Each call creates a new
   * factory.
   */
  public static MyMeetingNewPresenterFactory create(
      Provider<ReviewModel> modelProvider,
      Provider<ReviewView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyMeetingNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter lacks the four field values that get()
   * adds.
   */
  public static MyMeetingNewPresenter newInstance(ReviewModel model, ReviewView view) {
    return new MyMeetingNewPresenter(model, view);
  }
}
