/*
 * Assigns PoorTownPresenter's fields directly, including the display list and adapter that the
 * component shares with the activity. None of these setters checks its argument.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleliftpoverty.mvp.ui.adapter.PoorTownAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.liftpoverty.bean.IDataType;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the package-visible PoorTownPresenter fields that the component fills.
 */
public final class PoorTownPresenter_MembersInjector {
  public static void injectMErrorHandler(PoorTownPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PoorTownPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PoorTownPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PoorTownPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the reference itself, so the presenter works on the very list the adapter was built
   * over.
   */
  public static void injectMDisplayList(PoorTownPresenter instance, List<IDataType> mDisplayList) {
    instance.mDisplayList = mDisplayList;
  }

  /**
   * The adapter stored here is also the one PoorTownActivity receives, so the presenter and the
   * activity work on the same adapter instance.
   */
  public static void injectMAdapter(PoorTownPresenter instance, PoorTownAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
