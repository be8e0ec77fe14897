/*
 * Creates MeetingApplyPresenter objects from six stored Provider objects. get() builds the
 * presenter from an AttendModel and an AttendView through newInstance. It then uses
 * MeetingApplyPresenterMembersInjector to write the error handler, Application, ImageLoader and
 * AppManager into its fields. Nothing is fetched until get() runs, and each call yields a separate
 * presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.AttendModel;
import com.talrivex.modulemeeting.contract.AttendView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingApplyPresenter for Factory. The model and view go through the constructor, then four
 * values are written into fields.
 */
public final class MeetingApplyPresenterFactory implements Factory<MeetingApplyPresenter> {
  /**
   * Supplies the AttendModel used as the first constructor argument.
   */
  private final Provider<AttendModel> modelProvider;

  /**
   * Supplies the AttendView used as the second constructor argument.
   */
  private final Provider<AttendView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given, without null checks. A bad Provider is noticed only when get()
   * dereferences it.
   */
  public MeetingApplyPresenterFactory(
      Provider<AttendModel> modelProvider,
      Provider<AttendView> viewProvider,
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
  public MeetingApplyPresenter get() {
    // Each call fetches every dependency anew through its Provider, so presenters share instances only
    // if those get() calls return the same object.
    MeetingApplyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection starts only after construction, so the presenter's constructor cannot rely
    // on these four values.
    MeetingApplyPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingApplyPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingApplyPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingApplyPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, exposed as a static method. Every call returns a new factory.
   */
  public static MeetingApplyPresenterFactory create(
      Provider<AttendModel> modelProvider,
      Provider<AttendView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MeetingApplyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls only the constructor, so a presenter made this way lacks the four field values that
   * get() writes afterwards.
   */
  public static MeetingApplyPresenter newInstance(AttendModel model, AttendView view) {
    return new MeetingApplyPresenter(model, view);
  }
}
