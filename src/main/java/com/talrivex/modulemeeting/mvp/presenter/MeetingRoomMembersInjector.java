/*
 * Static setters that assign each dependency of a MeetingRoomPresenter that is not a constructor
 * argument, including its room list and adapter, to the presenter's package-private fields.
 * MeetingRoomPresenterFactory.get() invokes all six in turn.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRoomMembersInjector {
  public static void injectErrorHandler(MeetingRoomPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MeetingRoomPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MeetingRoomPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MeetingRoomPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The room list is stored by reference, not copied. Changes made to it through the presenter are
   * therefore seen by any other holder of the same list.
   */
  public static void injectMeetingRooms(MeetingRoomPresenter instance,
      List<MeetingRoomInfo> meetingRooms) {
    instance.meetingRooms = meetingRooms;
  }

  public static void injectAdapter(MeetingRoomPresenter instance, MeetingRoomAdapter adapter) {
    instance.adapter = adapter;
  }
}
