/*
 * Creates SWGLDetailNewPresenter instances from six providers. get() gives a SwglActionModel and a
 * NoticeCollectView to the constructor through newInstance. It then writes the error handler,
 * application, image loader and app manager into the new object through
 * SWGLDetailNewPresenterInjector. Only providers are kept, so each get() builds a separate
 * presenter and calls every provider once more.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.SwglActionModel;
import com.talrivex.modulenotice.contract.NoticeCollectView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLDetailNewPresenterFactory implements Factory<SWGLDetailNewPresenter> {
  private final Provider<SwglActionModel> modelProvider;

  private final Provider<NoticeCollectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SWGLDetailNewPresenterFactory(
      Provider<SwglActionModel> modelProvider,
      Provider<NoticeCollectView> viewProvider,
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

  /**
   * Wraps the providers without calling them, so a missing binding shows up only when get() runs.
   */
  public static SWGLDetailNewPresenterFactory create(
      Provider<SwglActionModel> modelProvider,
      Provider<NoticeCollectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SWGLDetailNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This path uses the constructor only, so the four injected fields are not set here and a direct
   * caller must set them.
   */
  public static SWGLDetailNewPresenter newInstance(SwglActionModel model, NoticeCollectView view) {
    return new SWGLDetailNewPresenter(model, view);
  }

  @Override
  public SWGLDetailNewPresenter get() {
    // The model is fetched first and the view second, following Java's left-to-right argument
    // order. A provider that throws stops the build before any injection.
    SWGLDetailNewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These setters run after the constructor returns, so the presenter's constructor cannot rely
    // on the four injected values.
    SWGLDetailNewPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SWGLDetailNewPresenterInjector.injectApplication(instance, applicationProvider.get());
    SWGLDetailNewPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SWGLDetailNewPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
