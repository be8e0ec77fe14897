/*
 * Sets the m-prefixed package-visible fields of InviteInvitationPresenter directly. The presenter
 * must keep these fields non-private and in this package for the assignments to compile.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteInvitationPresenterMembersInjector {
  /**
   * Stores the reference as given, with no null check. The factory invokes this first, before the
   * other three setters.
   */
  public static void injectRxErrorHandler(InviteInvitationPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(InviteInvitationPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(InviteInvitationPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(InviteInvitationPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
