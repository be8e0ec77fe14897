/*
 * Static setters that store the error handler, application, image loader, app manager, adapter and
 * user list into a MeetingRulerPresenter's fields, one field per method.
 * MeetingRulerPresenterFactory.get() calls them with the adapter set before the users.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRulerMembersInjector {
  public static void injectErrorHandler(MeetingRulerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MeetingRulerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MeetingRulerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MeetingRulerPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdapter(MeetingRulerPresenter instance, MeetingRulerAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The user list reference is kept as passed, so the presenter and the list's provider share one
   * list object.
   */
  public static void injectUsers(MeetingRulerPresenter instance, List<User> users) {
    instance.users = users;
  }
}
