/*
 * Static setters that assign a MeetingSignListSubPresenter's error handler, application, image
 * loader, app manager, sign list and adapter fields, one field per method.
 * MeetingSignListSubPresenterFactory.get() calls all six after construction.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingSignListSubMembersInjector {
  public static void injectErrorHandler(MeetingSignListSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MeetingSignListSubPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MeetingSignListSubPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MeetingSignListSubPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list of MeetingSign records is stored by reference rather than copied, so the presenter
   * and other holders of the list see the same contents.
   */
  public static void injectSigns(MeetingSignListSubPresenter instance, List<MeetingSign> signs) {
    instance.signs = signs;
  }

  public static void injectAdapter(MeetingSignListSubPresenter instance,
      MeetingSignListAdapter adapter) {
    instance.adapter = adapter;
  }
}
