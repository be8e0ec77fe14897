/*
 * Creates MeetingDetailPresenter objects from six stored Provider objects. get() constructs the
 * presenter from a MeetingDetailModel and a MeetingDetailView through newInstance. It then lets
 * MeetingDetailPresenterMembersInjector write the error handler, Application, ImageLoader and
 * AppManager into its fields. Values are pulled from the providers only inside get(), and each
 * call produces a separate presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.MeetingDetailModel;
import com.talrivex.modulemeeting.contract.MeetingDetailView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingDetailPresenter for Factory. The model and view go through the constructor, then
 * four values are written into fields.
 */
public final class MeetingDetailPresenterFactory implements Factory<MeetingDetailPresenter> {
  /**
   * Supplies the MeetingDetailModel passed first to the constructor.
   */
  private final Provider<MeetingDetailModel> modelProvider;

  /**
   * Supplies the MeetingDetailView passed second to the constructor.
   */
  private final Provider<MeetingDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given, without null checks or early get() calls. Problems with them
   * appear only when get() runs.
   */
  public MeetingDetailPresenterFactory(
      Provider<MeetingDetailModel> modelProvider,
      Provider<MeetingDetailView> viewProvider,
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
  public MeetingDetailPresenter get() {
    // Each call fetches every dependency anew through its Provider, so presenters share instances only
    // if those get() calls return the same object.
    MeetingDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The constructor has already returned here, so code inside it cannot see these four values.
    MeetingDetailPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingDetailPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingDetailPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingDetailPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor with identical parameters. Each call returns a new factory.
   */
  public static MeetingDetailPresenterFactory create(
      Provider<MeetingDetailModel> modelProvider,
      Provider<MeetingDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MeetingDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter with only the constructor, leaving out the four field writes that get()
   * performs.
   */
  public static MeetingDetailPresenter newInstance(MeetingDetailModel model, MeetingDetailView view) {
    return new MeetingDetailPresenter(model, view);
  }
}
