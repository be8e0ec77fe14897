/*
 * Builds NoticeListNewPresenter objects. Each get() constructs one from a NoticeModel2 and a
 * NoticeTabView taken from their providers. It then fetches the error handler, application, image
 * loader and app manager and passes them to NoticeListNewPresenterMembersInjector to set on the
 * new object. The create method wraps the constructor, and newInstance holds the only constructor
 * call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeModel2;
import com.talrivex.modulenotice.contract.NoticeTabView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link NoticeListNewPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class NoticeListNewPresenterFactory implements Factory<NoticeListNewPresenter> {
  private final Provider<NoticeModel2> modelProvider;

  private final Provider<NoticeTabView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the six providers; none is asked for a value until get() runs.
   */
  public NoticeListNewPresenterFactory(
      Provider<NoticeModel2> modelProvider,
      Provider<NoticeTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NoticeListNewPresenter get() {
    // Construction comes first, so the presenter's constructor cannot rely on the four fields this
    // method injects afterwards.
    NoticeListNewPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Every call to get() reads each provider once and builds a new presenter. Two calls give two
    // presenters, which still share dependencies if the providers return the same objects.
    NoticeListNewPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    NoticeListNewPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListNewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoticeListNewPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static NoticeListNewPresenterFactory create(
      Provider<NoticeModel2> modelProvider,
      Provider<NoticeTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoticeListNewPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds a bare presenter with nothing injected; only get() adds the error handler, application,
   * image loader and app manager.
   */
  public static NoticeListNewPresenter newInstance(NoticeModel2 model,
      NoticeTabView rootView) {
    return new NoticeListNewPresenter(model, rootView);
  }
}
