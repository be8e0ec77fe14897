/*
 * Builds ZhiBanBiaoEditPresenter objects for Dagger in two steps. get() constructs the presenter
 * from a ZhiBanModel and a ZhiBanListView. It then sets the error handler, application, image
 * loader and app manager through ZhiBanBiaoEditPresenter_MembersInjector. The presenter's request
 * methods read errorHandler, and queryWorkDayList also reads application. Those methods therefore
 * depend on an instance that went through get(), not newInstance alone.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ZhiBanListView;
import com.talrivex.moduleattendance.contract.ZhiBanModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoEditPresenterFactory implements Factory<ZhiBanBiaoEditPresenter> {
  private final Provider<ZhiBanModel> modelProvider;

  private final Provider<ZhiBanListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZhiBanBiaoEditPresenterFactory(Provider<ZhiBanModel> modelProvider,
      Provider<ZhiBanListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public ZhiBanBiaoEditPresenter get() {
    // Providers are queried on every call, so each get() returns a new presenter.
    ZhiBanBiaoEditPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The application set here is the context queryWorkDayList uses to obtain AttendanceApi. The
    // error handler backs each request's ErrorHandleSubscriber.
    ZhiBanBiaoEditPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ZhiBanBiaoEditPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the six providers unresolved until get().
   */
  public static ZhiBanBiaoEditPresenterFactory create(Provider<ZhiBanModel> modelProvider,
      Provider<ZhiBanListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZhiBanBiaoEditPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter whose four field-injected members are still null.
   */
  public static ZhiBanBiaoEditPresenter newInstance(ZhiBanModel model, ZhiBanListView rootView) {
    return new ZhiBanBiaoEditPresenter(model, rootView);
  }
}
