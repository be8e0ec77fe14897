/*
 * Writes the error handler, application, image loader and app manager into a
 * FaceIdentifyPresenter, one static assignment per field. Because the fields are accessed
 * directly, they must stay non-private within this package.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaceIdentifyPresenterMembersInjector {
  public static void injectErrorHandler(FaceIdentifyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(FaceIdentifyPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(FaceIdentifyPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(FaceIdentifyPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
