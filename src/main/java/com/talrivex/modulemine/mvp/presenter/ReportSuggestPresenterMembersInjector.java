/*
 * Sets four fields of a ReportSuggestPresenter, errorHandler, application, imageLoader and
 * appManager, through static methods that assign directly. These names carry no m prefix, so any
 * rename of a presenter field must be matched in the method that writes it.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportSuggestPresenterMembersInjector {
  public static void injectErrorHandler(ReportSuggestPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReportSuggestPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportSuggestPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportSuggestPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
