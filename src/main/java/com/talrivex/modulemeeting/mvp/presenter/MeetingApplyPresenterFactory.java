package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.AttendModel;
import com.talrivex.modulemeeting.contract.AttendView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingApplyPresenter for b_2. The model and view go through the constructor, then four
 * values are written into fields.
 */
public final class MeetingApplyPresenterFactory implements b_2<MeetingApplyPresenter> {
  private final a_2<AttendModel> modelProvider;

  private final a_2<AttendView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MeetingApplyPresenterFactory(
      a_2<AttendModel> modelProvider,
      a_2<AttendView> viewProvider,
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
  public MeetingApplyPresenter get() {
    // Each call fetches every dependency anew through its a_2, so presenters share instances only
    // if those get() calls return the same object.
    MeetingApplyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on these four
    // fields from this factory.
    MeetingApplyPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingApplyPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingApplyPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingApplyPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MeetingApplyPresenterFactory create(
      a_2<AttendModel> modelProvider,
      a_2<AttendView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MeetingApplyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset; callers using this alone must fill them through
   * MeetingApplyPresenterMembersInjector.
   */
  public static MeetingApplyPresenter newInstance(AttendModel model, AttendView view) {
    return new MeetingApplyPresenter(model, view);
  }
}
