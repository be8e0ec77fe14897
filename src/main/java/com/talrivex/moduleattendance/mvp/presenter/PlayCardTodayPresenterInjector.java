package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each dependency directly into a package-visible field of a PlayCardTodayPresenter, with
 * no null check. PlayCardTodayPresenterFactory.get calls all seven setters once on each new
 * presenter.
 */
public final class PlayCardTodayPresenterInjector {
  public static void setRxErrorHandler(PlayCardTodayPresenter playCardTodayPresenter,
      RxErrorHandler rxErrorHandler) {
    playCardTodayPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(PlayCardTodayPresenter playCardTodayPresenter,
      Application application) {
    playCardTodayPresenter.application = application;
  }

  public static void setImageLoader(PlayCardTodayPresenter playCardTodayPresenter,
      ImageLoader imageLoader) {
    playCardTodayPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(PlayCardTodayPresenter playCardTodayPresenter,
      AppManager appManager) {
    playCardTodayPresenter.appManager = appManager;
  }

  /**
   * The field written is records, not one named list. The reference is stored without copying, so
   * changes to the same list elsewhere show through records.
   */
  public static void setList(PlayCardTodayPresenter playCardTodayPresenter,
      List<PlayCardRecord> list) {
    playCardTodayPresenter.records = list;
  }

  /**
   * Writes recordAdapter; a second call replaces the earlier adapter.
   */
  public static void setAdapter(PlayCardTodayPresenter playCardTodayPresenter,
      PlayCardRecordAdapter adapter) {
    playCardTodayPresenter.recordAdapter = adapter;
  }

  /**
   * Overwrites any earlier RxPermissions on the presenter.
   */
  public static void setRxPermissions(PlayCardTodayPresenter playCardTodayPresenter,
      RxPermissions rxPermissions) {
    playCardTodayPresenter.rxPermissions = rxPermissions;
  }
}
