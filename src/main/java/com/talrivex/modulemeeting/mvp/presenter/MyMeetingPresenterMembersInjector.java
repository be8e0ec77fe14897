/*
 * Writes six dependencies into a MyMeetingPresenter's fields through static setters: the error
 * handler, Application, ImageLoader, AppManager, a list of MeetingInfo.ListBean and a
 * MyMeetingAdapter. Each setter is a single field assignment, so the caller decides the order and
 * whether all six are set.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * None of the setters checks for null, and calling one again replaces the earlier value. The
 * fields must be accessible from this package.
 */
public final class MyMeetingPresenterMembersInjector {
  public static void setErrorHandler(MyMeetingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MyMeetingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MyMeetingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MyMeetingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list reference itself, since Java assignment makes no copy. Changes made through
   * the presenter's field and through any other holder of this reference are seen by both.
   */
  public static void setMeetingInfoList(MyMeetingPresenter instance,
      List<MeetingInfo.ListBean> meetings) {
    instance.meetings = meetings;
  }

  /**
   * Stores the adapter reference; nothing here links it to the list set by setMeetingInfoList.
   */
  public static void setAdapter(MyMeetingPresenter instance, MyMeetingAdapter adapter) {
    instance.adapter = adapter;
  }
}
