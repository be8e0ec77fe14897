package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.AttendanceModel;
import com.talrivex.modulemeeting.contract.AttendBaseView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingInitiatedPresenter for b_2. The model and view go through the constructor, and
 * four more values are written into fields afterwards.
 */
public final class MyMeetingInitiatedPresenterFactory implements b_2<MyMeetingInitiatedPresenter> {
  private final a_2<AttendanceModel> modelProvider;

  private final a_2<AttendBaseView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MyMeetingInitiatedPresenterFactory(
      a_2<AttendanceModel> modelProvider,
      a_2<AttendBaseView> viewProvider,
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
  public MyMeetingInitiatedPresenter get() {
    // Every call asks each held a_2 for a fresh get(), so sharing between presenters depends only
    // on what those calls return.
    MyMeetingInitiatedPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes happen after construction, so the presenter's constructor cannot use these four
    // fields as set by this factory.
    MyMeetingInitiatedPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingInitiatedPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MyMeetingInitiatedPresenterFactory create(
      a_2<AttendanceModel> modelProvider,
      a_2<AttendBaseView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MyMeetingInitiatedPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are still unset by this factory.
   */
  public static MyMeetingInitiatedPresenter newInstance(AttendanceModel model, AttendBaseView view) {
    return new MyMeetingInitiatedPresenter(model, view);
  }
}
