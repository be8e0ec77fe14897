/*
 * Creates SelectMeetingRoomPresenter objects from six stored Provider objects. get() constructs
 * the presenter from a RoomListModel and a RoomTabView through newInstance. It then hands the
 * presenter to SelectMeetingRoomPresenterMembersInjector to write the error handler, Application,
 * ImageLoader and AppManager into its fields. Values are taken from the providers only inside
 * get(), one new presenter per call.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.RoomListModel;
import com.talrivex.modulemeeting.contract.RoomTabView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SelectMeetingRoomPresenter for Factory. The RoomListModel and RoomTabView go through the
 * constructor, then four values are written into fields.
 */
public final class SelectMeetingRoomPresenterFactory implements Factory<SelectMeetingRoomPresenter> {
  /**
   * Supplies the RoomListModel passed first to the constructor.
   */
  private final Provider<RoomListModel> modelProvider;

  /**
   * Supplies the RoomTabView passed second to the constructor.
   */
  private final Provider<RoomTabView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without null checks or early get() calls, so faults with them surface only
   * in get().
   */
  public SelectMeetingRoomPresenterFactory(
      Provider<RoomListModel> modelProvider,
      Provider<RoomTabView> viewProvider,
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
  public SelectMeetingRoomPresenter get() {
    // Each call fetches every dependency anew through its Provider, so presenters share instances only
    // if those get() calls return the same object.
    SelectMeetingRoomPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The constructor has finished before these writes, so it cannot use any of the four values.
    SelectMeetingRoomPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor with the same argument order. It returns a new factory
   * each time.
   */
  public static SelectMeetingRoomPresenterFactory create(
      Provider<RoomListModel> modelProvider,
      Provider<RoomTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectMeetingRoomPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Uses only the constructor, so a presenter built here has none of the four field values that
   * get() writes.
   */
  public static SelectMeetingRoomPresenter newInstance(RoomListModel model, RoomTabView view) {
    return new SelectMeetingRoomPresenter(model, view);
  }
}
