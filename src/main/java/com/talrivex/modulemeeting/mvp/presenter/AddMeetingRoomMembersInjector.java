/*
 * Static setters that put each dependency of an AddMeetingRoomPresenter that is not a constructor
 * argument into the presenter's package-private fields, one field per method.
 * AddMeetingRoomPresenterFactory.get() calls all six right after it constructs the presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddMeetingRoomMembersInjector {
  public static void injectErrorHandler(AddMeetingRoomPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddMeetingRoomPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddMeetingRoomPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddMeetingRoomPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list is assigned by reference, so the presenter shares whatever list object the provider
   * hands out. The same holds for the adapter below.
   */
  public static void injectEquipments(AddMeetingRoomPresenter instance,
      List<MeetingRoomInfo.EquJsonStrBean> equipmentList) {
    instance.equipmentList = equipmentList;
  }

  public static void injectAdapter(AddMeetingRoomPresenter instance, DeviceAdapter deviceAdapter) {
    instance.deviceAdapter = deviceAdapter;
  }
}
