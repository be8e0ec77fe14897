/*
 * Six static setters write ServiceTeamListPresenter's injected fields;
 * ServiceTeamListPresenterFactory.get() calls the error handler setter first, even though it is
 * declared last here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link ServiceTeamListPresenter}.
 */
public final class ServiceTeamListPresenterInjector {
  public static void injectApplication(ServiceTeamListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ServiceTeamListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ServiceTeamListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the List<User> in teamUsers by reference, so changes made to that list elsewhere are
   * seen by the presenter.
   */
  public static void injectUserList(ServiceTeamListPresenter instance, List<User> teamUsers) {
    instance.teamUsers = teamUsers;
  }

  /**
   * No setter here checks for null; each one simply replaces the field's current value.
   */
  public static void injectAdapter(ServiceTeamListPresenter instance, ServiceTeamAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectErrorHandler(ServiceTeamListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
