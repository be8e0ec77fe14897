package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeHeaderModel;
import com.talrivex.modulenotice.contract.NoticeTabListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GwdbListPresenter from a NoticeHeaderModel and a NoticeTabListView. Its other four fields
 * are set through GwdbListPresenterInjector.
 */
public final class GwdbListPresenterFactory implements Factory<GwdbListPresenter> {
  private final Provider<NoticeHeaderModel> modelProvider;

  private final Provider<NoticeTabListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader, which goes to injectImageLoader. cacheProvider feeds
   * injectAppManager.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  public GwdbListPresenterFactory(Provider<NoticeHeaderModel> modelProvider,
      Provider<NoticeTabListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Passes the providers to the constructor in order.
   */
  public static GwdbListPresenterFactory create(Provider<NoticeHeaderModel> modelProvider,
      Provider<NoticeTabListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    return new GwdbListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider);
  }

  /**
   * Runs only the constructor, so the four injected fields stay unset.
   */
  public static GwdbListPresenter newInstance(NoticeHeaderModel model,
      NoticeTabListView rootView) {
    return new GwdbListPresenter(model, rootView);
  }

  @Override
  public GwdbListPresenter get() {
    // Creates a new presenter on each call and reads each provider once. Injection follows
    // construction, so the constructor sees none of these values.
    GwdbListPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    GwdbListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbListPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    GwdbListPresenterInjector.injectAppManager(instance, cacheProvider.get());
    return instance;
  }
}
