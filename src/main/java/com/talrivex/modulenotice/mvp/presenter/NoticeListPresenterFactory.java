/*
 * Builds NoticeListPresenter objects whose model and view have the types GwdbListModel2 and
 * GwdbListView. Each get() constructs a presenter from those two providers. It then has
 * NoticeListPresenterMembersInjector set the error handler, application, image loader and app
 * manager. The create and newInstance methods are static shortcuts to the constructors of this
 * factory and of the presenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.GwdbListModel2;
import com.talrivex.modulenotice.contract.GwdbListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link NoticeListPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  private final Provider<GwdbListModel2> modelProvider;

  private final Provider<GwdbListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without calling them, so any failure inside a provider surfaces from
   * get(), not here.
   */
  public NoticeListPresenterFactory(
      Provider<GwdbListModel2> modelProvider,
      Provider<GwdbListView> viewProvider,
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
  public NoticeListPresenter get() {
    // The model and view are fetched in that order as constructor arguments, before any field
    // injection takes place.
    NoticeListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The four injected fields are set after the constructor returns, so the constructor cannot
    // count on this factory having set them.
    NoticeListPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    NoticeListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoticeListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static NoticeListPresenterFactory create(
      Provider<GwdbListModel2> modelProvider,
      Provider<GwdbListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoticeListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls the constructor only, so a presenter from here has none of the four fields that get()
   * injects.
   */
  public static NoticeListPresenter newInstance(GwdbListModel2 model,
      GwdbListView rootView) {
    return new NoticeListPresenter(model, rootView);
  }
}
