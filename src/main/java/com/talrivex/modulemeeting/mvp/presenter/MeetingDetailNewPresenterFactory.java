package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.ScanModel;
import com.talrivex.modulemeeting.contract.ScanView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingDetailNewPresenter for b_2, taking a ScanModel and ScanView for the constructor
 * and writing four more values into fields afterwards.
 */
public final class MeetingDetailNewPresenterFactory implements b_2<MeetingDetailNewPresenter> {
  private final a_2<ScanModel> modelProvider;

  private final a_2<ScanView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MeetingDetailNewPresenterFactory(
      a_2<ScanModel> modelProvider,
      a_2<ScanView> viewProvider,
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
  public MeetingDetailNewPresenter get() {
    // Each call fetches every dependency anew through its a_2, so presenters share instances only
    // if those get() calls return the same object.
    MeetingDetailNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on these four
    // fields from this factory.
    MeetingDetailNewPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingDetailNewPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingDetailNewPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingDetailNewPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MeetingDetailNewPresenterFactory create(
      a_2<ScanModel> modelProvider,
      a_2<ScanView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MeetingDetailNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset; callers using this alone must fill them through
   * MeetingDetailNewPresenterMembersInjector.
   */
  public static MeetingDetailNewPresenter newInstance(ScanModel model, ScanView view) {
    return new MeetingDetailNewPresenter(model, view);
  }
}
