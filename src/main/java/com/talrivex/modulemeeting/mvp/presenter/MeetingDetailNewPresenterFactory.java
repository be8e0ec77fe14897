/*
 * Creates MeetingDetailNewPresenter objects from six stored Provider objects. get() builds the
 * presenter with a ScanModel and a ScanView through newInstance. It then passes the presenter to
 * MeetingDetailNewPresenterMembersInjector, which sets the error handler, Application, ImageLoader
 * and AppManager fields. No Provider is asked for a value before get() runs.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.ScanModel;
import com.talrivex.modulemeeting.contract.ScanView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingDetailNewPresenter for Factory, taking a ScanModel and ScanView for the constructor
 * and writing four more values into fields afterwards.
 */
public final class MeetingDetailNewPresenterFactory implements Factory<MeetingDetailNewPresenter> {
  /**
   * Supplies the ScanModel used as the first constructor argument.
   */
  private final Provider<ScanModel> modelProvider;

  /**
   * Supplies the ScanView used as the second constructor argument.
   */
  private final Provider<ScanView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchecked. A null one causes a failure only later, inside get().
   */
  public MeetingDetailNewPresenterFactory(
      Provider<ScanModel> modelProvider,
      Provider<ScanView> viewProvider,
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
  public MeetingDetailNewPresenter get() {
    // Each call fetches every dependency anew through its Provider, so presenters share instances only
    // if those get() calls return the same object.
    MeetingDetailNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These four fields are written after the constructor finishes, so the constructor cannot use
    // them.
    MeetingDetailNewPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingDetailNewPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingDetailNewPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingDetailNewPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor and returns a new
   * factory each time.
   */
  public static MeetingDetailNewPresenterFactory create(
      Provider<ScanModel> modelProvider,
      Provider<ScanView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MeetingDetailNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor, so the presenter returned here has none of the four field values
   * that get() adds.
   */
  public static MeetingDetailNewPresenter newInstance(ScanModel model, ScanView view) {
    return new MeetingDetailNewPresenter(model, view);
  }
}
