package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.MeetingInfoModel;
import com.talrivex.modulemeeting.contract.ProgressEmptyView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingPresenter for b_2. The model and view go through the constructor, then six
 * values are written into fields, including the meeting list and the adapter.
 */
public final class MyMeetingPresenterFactory implements b_2<MyMeetingPresenter> {
  private final a_2<MeetingInfoModel> modelProvider;

  private final a_2<ProgressEmptyView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<MeetingInfo.ListBean>> meetingsProvider;

  private final a_2<MyMeetingAdapter> adapterProvider;

  public MyMeetingPresenterFactory(
      a_2<MeetingInfoModel> modelProvider,
      a_2<ProgressEmptyView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<MeetingInfo.ListBean>> meetingsProvider,
      a_2<MyMeetingAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.meetingsProvider = meetingsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyMeetingPresenter get() {
    // Each call fetches every dependency anew through its a_2, so two presenters share a list or
    // adapter only if those get() calls return the same object.
    MyMeetingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on any of the
    // six fields from this factory.
    MyMeetingPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from separate a_2 objects. Whether the adapter works on this
    // same list is decided outside this factory.
    MyMeetingPresenterMembersInjector.setMeetingInfoList(instance, meetingsProvider.get());
    MyMeetingPresenterMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MyMeetingPresenterFactory create(
      a_2<MeetingInfoModel> modelProvider,
      a_2<ProgressEmptyView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<MeetingInfo.ListBean>> meetingsProvider,
      a_2<MyMeetingAdapter> adapterProvider) {
    return new MyMeetingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, meetingsProvider, adapterProvider);
  }

  /**
   * Leaves all six injected fields unset, including the list and adapter; callers using this alone
   * must set them through MyMeetingPresenterMembersInjector.
   */
  public static MyMeetingPresenter newInstance(MeetingInfoModel model, ProgressEmptyView view) {
    return new MyMeetingPresenter(model, view);
  }
}
