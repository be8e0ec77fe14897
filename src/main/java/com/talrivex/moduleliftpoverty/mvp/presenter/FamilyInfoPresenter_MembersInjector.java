/*
 * Plain field assignments that the component uses after constructing FamilyInfoPresenter. No
 * argument is checked, so a null passed in is stored as it is.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the package-visible FamilyInfoPresenter fields that the component fills.
 */
public final class FamilyInfoPresenter_MembersInjector {
  /**
   * The component calls this before handing the presenter to the activity; until then,
   * mErrorHandler is null.
   */
  public static void injectMErrorHandler(FamilyInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(FamilyInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FamilyInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FamilyInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
