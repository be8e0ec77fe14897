/*
 * Writes dependencies directly into a FileCirculatedPresenter's fields, with one static method per
 * field. FileCirculatedPresenterFactory.get calls all six right after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into FileCirculatedPresenter.
 */
public final class FileCirculatedPresenterInjector {
  /**
   * These direct field writes need the presenter's fields to be visible from this package. The
   * handler lands in errorHandler.
   */
  public static void setRxErrorHandler(FileCirculatedPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(FileCirculatedPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(FileCirculatedPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(FileCirculatedPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list goes into circulatedList by reference, so any later change its owner makes to that
   * list is seen by the presenter.
   */
  public static void setFileList(FileCirculatedPresenter instance,
      List<FileCirculated> fileList) {
    instance.circulatedList = fileList;
  }

  /**
   * No null check is made, so a null adapter overwrites whatever the field held before.
   */
  public static void setAdapter(FileCirculatedPresenter instance,
      FileCirculatedListAdapter adapter) {
    instance.adapter = adapter;
  }
}
