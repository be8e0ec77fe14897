package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.RoomListModel;
import com.talrivex.modulemeeting.contract.RoomTabView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SelectMeetingRoomPresenter for b_2. The RoomListModel and RoomTabView go through the
 * constructor, then four values are written into fields.
 */
public final class SelectMeetingRoomPresenterFactory implements b_2<SelectMeetingRoomPresenter> {
  private final a_2<RoomListModel> modelProvider;

  private final a_2<RoomTabView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public SelectMeetingRoomPresenterFactory(
      a_2<RoomListModel> modelProvider,
      a_2<RoomTabView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectMeetingRoomPresenter get() {
    // Each call fetches every dependency anew through its a_2, so presenters share instances only
    // if those get() calls return the same object.
    SelectMeetingRoomPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on these four
    // fields from this factory.
    SelectMeetingRoomPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    SelectMeetingRoomPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SelectMeetingRoomPresenterFactory create(
      a_2<RoomListModel> modelProvider,
      a_2<RoomTabView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new SelectMeetingRoomPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset; callers using this alone must fill them through
   * SelectMeetingRoomPresenterMembersInjector.
   */
  public static SelectMeetingRoomPresenter newInstance(RoomListModel model, RoomTabView view) {
    return new SelectMeetingRoomPresenter(model, view);
  }
}
