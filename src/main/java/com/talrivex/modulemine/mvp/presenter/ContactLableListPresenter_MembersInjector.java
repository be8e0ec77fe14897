/*
 * Static setters that write an RxErrorHandler, Application, ImageLoader and AppManager straight
 * into a ContactLableListPresenter's fields. Those fields must be reachable from this package.
 * Each setter overwrites any earlier value and accepts null without a check; the factory calls
 * them only after construction.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactLableListPresenter_MembersInjector {
  public static void injectRxErrorHandler(
      ContactLableListPresenter instance, RxErrorHandler rxErrorHandler) {
    // The value is stored in the field named errorHandler, whatever the parameter is called.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ContactLableListPresenter instance,
                                       Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ContactLableListPresenter instance,
                                       ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ContactLableListPresenter instance,
                                      AppManager appManager) {
    instance.appManager = appManager;
  }
}
