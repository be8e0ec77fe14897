/*
 * Creates GwdbListPresenter objects whose constructor takes a NoticeHeaderModel and a
 * NoticeTabListView. The other four providers feed values that are attached after construction.
 * The constructor and create() just keep the six providers. Each get() call builds a fresh
 * presenter, then passes the error handler, application, image loader and app manager to the
 * matching GwdbListPresenterInjector methods.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeHeaderModel;
import com.talrivex.modulenotice.contract.NoticeTabListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbListPresenterFactory implements Factory<GwdbListPresenter> {
  private final Provider<NoticeHeaderModel> modelProvider;

  private final Provider<NoticeTabListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader, which goes to injectImageLoader. appManagerProvider feeds
   * injectAppManager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GwdbListPresenterFactory(Provider<NoticeHeaderModel> modelProvider,
      Provider<NoticeTabListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static GwdbListPresenterFactory create(Provider<NoticeHeaderModel> modelProvider,
      Provider<NoticeTabListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Passes all six providers straight to the constructor in the same order.
    return new GwdbListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only constructs the presenter. A presenter built here directly lacks the four values that
   * get() adds afterwards.
   */
  public static GwdbListPresenter newInstance(NoticeHeaderModel model,
      NoticeTabListView rootView) {
    return new GwdbListPresenter(model, rootView);
  }

  @Override
  public GwdbListPresenter get() {
    // Arguments are evaluated left to right, so the model provider is called before the view
    // provider. The presenter's constructor runs before any of the four inject calls below, so it
    // cannot depend on those values.
    GwdbListPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Each provider's get() is called right before the matching inject call, in the order error
    // handler, application, image loader, app manager.
    GwdbListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
