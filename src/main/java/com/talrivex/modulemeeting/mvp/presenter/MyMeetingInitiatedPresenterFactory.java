/*
 * Creates MyMeetingInitiatedPresenter objects from six stored Provider objects. get() builds the
 * presenter from an AttendanceModel and an AttendBaseView through newInstance. It then passes the
 * presenter to MyMeetingInitiatedPresenterMembersInjector to set the error handler, Application,
 * ImageLoader and AppManager fields. The providers are consulted only inside get(), and each call
 * builds a separate presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.AttendanceModel;
import com.talrivex.modulemeeting.contract.AttendBaseView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingInitiatedPresenter for Factory. The model and view go through the constructor, and
 * four more values are written into fields afterwards.
 */
public final class MyMeetingInitiatedPresenterFactory implements Factory<MyMeetingInitiatedPresenter> {
  /**
   * Supplies the AttendanceModel passed as the first constructor argument.
   */
  private final Provider<AttendanceModel> modelProvider;

  /**
   * Supplies the AttendBaseView passed as the second constructor argument.
   */
  private final Provider<AttendBaseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. A null or failing one is not detected here but inside get().
   */
  public MyMeetingInitiatedPresenterFactory(
      Provider<AttendanceModel> modelProvider,
      Provider<AttendBaseView> viewProvider,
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
  public MyMeetingInitiatedPresenter get() {
    // Every call asks each held Provider for a fresh get(), so sharing between presenters depends only
    // on what those calls return.
    MyMeetingInitiatedPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection happens after the constructor returns, so the presenter's constructor cannot
    // depend on these four values being present.
    MyMeetingInitiatedPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor, keeping the same argument order. It returns a new factory
   * on each call.
   */
  public static MyMeetingInitiatedPresenterFactory create(
      Provider<AttendanceModel> modelProvider,
      Provider<AttendBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyMeetingInitiatedPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter only, so the four fields that get() sets are not filled by this
   * method.
   */
  public static MyMeetingInitiatedPresenter newInstance(AttendanceModel model, AttendBaseView view) {
    return new MyMeetingInitiatedPresenter(model, view);
  }
}
