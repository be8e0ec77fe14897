package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.MeetingInfoModel;
import com.talrivex.modulemeeting.contract.ProgressEmptyView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyMeetingPresenter for Factory. The model and view go through the constructor, then six
 * values are written into fields, including the meeting list and the adapter.
 */
public final class MyMeetingPresenterFactory implements Factory<MyMeetingPresenter> {
  private final Provider<MeetingInfoModel> modelProvider;

  private final Provider<ProgressEmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<MeetingInfo.ListBean>> meetingsProvider;

  private final Provider<MyMeetingAdapter> adapterProvider;

  public MyMeetingPresenterFactory(
      Provider<MeetingInfoModel> modelProvider,
      Provider<ProgressEmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingInfo.ListBean>> meetingsProvider,
      Provider<MyMeetingAdapter> adapterProvider) {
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
    // Each call fetches every dependency anew through its Provider, so two presenters share a list or
    // adapter only if those get() calls return the same object.
    MyMeetingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on any of the
    // six fields from this factory.
    MyMeetingPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MyMeetingPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MyMeetingPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyMeetingPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from separate Provider objects. Whether the adapter works on this
    // same list is decided outside this factory.
    MyMeetingPresenterMembersInjector.setMeetingInfoList(instance, meetingsProvider.get());
    MyMeetingPresenterMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MyMeetingPresenterFactory create(
      Provider<MeetingInfoModel> modelProvider,
      Provider<ProgressEmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingInfo.ListBean>> meetingsProvider,
      Provider<MyMeetingAdapter> adapterProvider) {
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
