/*
 * Sets the injectable fields of an InviteInfoPresenter through static methods, each assigning the
 * passed reference directly to one field. Direct writes from this class require those fields to
 * remain non-private in this package.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteInfoPresenterMembersInjector {
  public static void injectErrorHandler(InviteInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(InviteInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(InviteInfoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(InviteInfoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * Fills inviteInfoAdapter.
   */
  public static void injectAdapter(InviteInfoPresenter instance, InviteInfoAdapter adapter) {
    instance.inviteInfoAdapter = adapter;
  }

  /**
   * Despite the method name, this fills the visitors field. It stores the given list reference
   * without copying it.
   */
  public static void injectRecords(InviteInfoPresenter instance, List<VisitorItemBean> visitors) {
    instance.visitors = visitors;
  }
}
