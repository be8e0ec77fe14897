/*
 * Creates XinZengZhiBanBiaoActivityPresenter objects for Dagger. get() builds the presenter from
 * its model and view providers. It then assigns the error handler, application, image loader and
 * app manager through XinZengZhiBanBiaoActivityPresenter_MembersInjector. Only the two constructor
 * arguments are set when the constructor runs; the other four fields are filled afterwards.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.DeptEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XinZengZhiBanBiaoActivityPresenterFactory implements Factory<XinZengZhiBanBiaoActivityPresenter> {
  /**
   * Yields a DeptEmptyView, which is passed as the presenter's first constructor argument, the one
   * newInstance calls model.
   */
  private final Provider<DeptEmptyView> modelProvider;

  /**
   * Yields the ZhiBanBiaoView passed as the second constructor argument.
   */
  private final Provider<ZhiBanBiaoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public XinZengZhiBanBiaoActivityPresenterFactory(Provider<DeptEmptyView> modelProvider,
      Provider<ZhiBanBiaoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public XinZengZhiBanBiaoActivityPresenter get() {
    // Both providers are queried on every get() call, so each call yields a new presenter over
    // whatever model and view they return then.
    XinZengZhiBanBiaoActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    XinZengZhiBanBiaoActivityPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static XinZengZhiBanBiaoActivityPresenterFactory create(Provider<DeptEmptyView> modelProvider,
      Provider<ZhiBanBiaoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new XinZengZhiBanBiaoActivityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter alone, so its four field-injected dependencies stay null.
   */
  public static XinZengZhiBanBiaoActivityPresenter newInstance(DeptEmptyView model,
      ZhiBanBiaoView view) {
    return new XinZengZhiBanBiaoActivityPresenter(model, view);
  }
}
