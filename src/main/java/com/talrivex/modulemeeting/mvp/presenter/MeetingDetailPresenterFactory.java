package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.MeetingDetailModel;
import com.talrivex.modulemeeting.contract.MeetingDetailView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingDetailPresenter for b_2. The model and view go through the constructor, then
 * four values are written into fields.
 */
public final class MeetingDetailPresenterFactory implements b_2<MeetingDetailPresenter> {
  private final a_2<MeetingDetailModel> modelProvider;

  private final a_2<MeetingDetailView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public MeetingDetailPresenterFactory(
      a_2<MeetingDetailModel> modelProvider,
      a_2<MeetingDetailView> viewProvider,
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
  public MeetingDetailPresenter get() {
    // Each call fetches every dependency anew through its a_2, so presenters share instances only
    // if those get() calls return the same object.
    MeetingDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on these four
    // fields from this factory.
    MeetingDetailPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingDetailPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingDetailPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingDetailPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MeetingDetailPresenterFactory create(
      a_2<MeetingDetailModel> modelProvider,
      a_2<MeetingDetailView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MeetingDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Leaves the four injected fields unset; callers using this alone must fill them through
   * MeetingDetailPresenterMembersInjector.
   */
  public static MeetingDetailPresenter newInstance(MeetingDetailModel model, MeetingDetailView view) {
    return new MeetingDetailPresenter(model, view);
  }
}
