/*
 * Writes the seven field-level dependencies of a SearchMobileContactPresenter straight into its
 * fields, one static method per field; SearchMobileContactPresenterFactory calls them after
 * construction, in the order they appear here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchMobileContactPresenterMembersInjector {
  /**
   * Stores the handler unchecked: null stays null, and a repeat call overwrites the field.
   */
  public static void injectErrorHandler(
      SearchMobileContactPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SearchMobileContactPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SearchMobileContactPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SearchMobileContactPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(
      SearchMobileContactPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The method is named for users, but the field it fills is displayedUsers, which receives the
   * factory's List<User>.
   */
  public static void injectUsers(
      SearchMobileContactPresenter instance, List<User> displayedUsers) {
    instance.displayedUsers = displayedUsers;
  }

  /**
   * Called last by the factory, so the adapter is set after displayedUsers already holds its list.
   */
  public static void injectAdapter(
      SearchMobileContactPresenter instance, SearchMobileContactAdapter adapter) {
    instance.adapter = adapter;
  }
}
