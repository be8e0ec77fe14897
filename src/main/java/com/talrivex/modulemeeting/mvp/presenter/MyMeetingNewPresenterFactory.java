package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.ReviewModel;
import com.talrivex.modulemeeting.contract.ReviewView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingNewPresenter for b_2. The model and view go through the constructor, then four
 * values are written into fields.
 */
public final class MyMeetingNewPresenterFactory implements b_2<MyMeetingNewPresenter> {
  private final a_2<ReviewModel> modelProvider;

  private final a_2<ReviewView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MyMeetingNewPresenterFactory(
      a_2<ReviewModel> modelProvider,
      a_2<ReviewView> viewProvider,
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
  public MyMeetingNewPresenter get() {
    // Each call fetches every dependency anew through its a_2, so presenters share instances only
    // if those get() calls return the same object.
    MyMeetingNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on these four
    // fields from this factory.
    MyMeetingNewPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingNewPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingNewPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingNewPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MyMeetingNewPresenterFactory create(
      a_2<ReviewModel> modelProvider,
      a_2<ReviewView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MyMeetingNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset; callers using this alone must fill them through
   * MyMeetingNewPresenterMembersInjector.
   */
  public static MyMeetingNewPresenter newInstance(ReviewModel model, ReviewView view) {
    return new MyMeetingNewPresenter(model, view);
  }
}
