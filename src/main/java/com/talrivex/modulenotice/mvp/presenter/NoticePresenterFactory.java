/*
 * Supplies NoticePresenter instances for Dagger. get() constructs the presenter from a
 * NoticeListModel3 and a NoticeListView2. It then hands the presenter to NoticePresenterInjector
 * to fill six fields, including the notice list and the NoticeListAdapter. The providers are
 * stored untouched and are read only inside get(), once each per presenter built.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeListModel3;
import com.talrivex.modulenotice.contract.NoticeListView2;
import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
  private final Provider<NoticeListModel3> modelProvider;

  private final Provider<NoticeListView2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The presenter receives exactly the List object this provider returns, because get() passes the
   * reference through without copying it.
   */
  private final Provider<List<Notice>> noticesProvider;

  /**
   * Read once per get() call, in a separate call from noticesProvider. This class does not tie the
   * adapter to that list itself.
   */
  private final Provider<NoticeListAdapter> noticeListAdapterProvider;

  public NoticePresenterFactory(
      Provider<NoticeListModel3> modelProvider,
      Provider<NoticeListView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Notice>> noticesProvider,
      Provider<NoticeListAdapter> noticeListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.noticesProvider = noticesProvider;
    this.noticeListAdapterProvider = noticeListAdapterProvider;
  }

  @Override
  public NoticePresenter get() {
    // Model and view go through the constructor, so the presenter has them before any of the
    // injected fields below are set.
    NoticePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    NoticePresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    NoticePresenterInjector.injectApplication(instance, applicationProvider.get());
    NoticePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoticePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    NoticePresenterInjector.injectNotices(instance, noticesProvider.get());
    // The adapter is the last injection. A presenter returned from get() therefore has all six
    // fields assigned.
    NoticePresenterInjector.injectNoticeListAdapter(instance, noticeListAdapterProvider.get());
    return instance;
  }

  /**
   * Only forwards to the constructor. No provider is read or checked until get() is called.
   */
  public static NoticePresenterFactory create(
      Provider<NoticeListModel3> modelProvider,
      Provider<NoticeListView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Notice>> noticesProvider,
      Provider<NoticeListAdapter> noticeListAdapterProvider) {
    return new NoticePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, noticesProvider, noticeListAdapterProvider);
  }

  /**
   * Constructor-only creation. The six injected fields are not set unless the caller also runs the
   * NoticePresenterInjector methods.
   */
  public static NoticePresenter newInstance(NoticeListModel3 model,
      NoticeListView2 rootView) {
    return new NoticePresenter(model, rootView);
  }
}
