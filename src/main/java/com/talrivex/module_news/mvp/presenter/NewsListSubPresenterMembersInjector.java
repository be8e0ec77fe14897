/*
 * Assigns dependencies directly into the injectable fields of a NewsListSubPresenter, with one
 * static setter per field, so an injector can fill them after the presenter is built. setNewsList
 * writes pagedNewsList and setAdapter writes adapter. Each setter only assigns and does no null
 * check.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsListSubPresenterMembersInjector {

  public static void setErrorHandler(NewsListSubPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(NewsListSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(NewsListSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(NewsListSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list reference itself is stored, not a copy, so later changes to the caller's list are
   * seen through pagedNewsList.
   */
  public static void setNewsList(
      NewsListSubPresenter instance, List<NewsInfo> newsList) {
    instance.pagedNewsList = newsList;
  }

  public static void setAdapter(NewsListSubPresenter instance, NewsListAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
