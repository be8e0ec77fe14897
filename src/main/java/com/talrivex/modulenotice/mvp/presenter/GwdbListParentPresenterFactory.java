/*
 * Produces GwdbListParentPresenter instances from a NoticeTitleModel, a NoticeReadView and four
 * more providers. The constructor and create() only keep the providers. get() builds the presenter
 * from the model and view, then sets the error handler, application, image loader and app manager
 * on it through GwdbListParentPresenterMembersInjector. Values are fetched from the providers only
 * while get() runs, once per provider per call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeTitleModel;
import com.talrivex.modulenotice.contract.NoticeReadView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbListParentPresenterFactory implements Factory<GwdbListParentPresenter> {
  private final Provider<NoticeTitleModel> modelProvider;

  private final Provider<NoticeReadView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the ImageLoader. The AppManager is taken from appManagerProvider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GwdbListParentPresenterFactory(Provider<NoticeTitleModel> modelProvider,
      Provider<NoticeReadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static GwdbListParentPresenterFactory create(
      Provider<NoticeTitleModel> modelProvider,
      Provider<NoticeReadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Same argument order as the constructor; it only passes them through.
    return new GwdbListParentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the two-argument constructor and nothing more. The four fields set by the inject methods
   * stay unset on a presenter built this way until those methods are called on it.
   */
  public static GwdbListParentPresenter newInstance(NoticeTitleModel model,
      NoticeReadView rootView) {
    return new GwdbListParentPresenter(model, rootView);
  }

  @Override
  public GwdbListParentPresenter get() {
    // The model is fetched before the view because arguments are evaluated left to right. Field
    // injection follows construction, so code in the presenter's constructor sees none of the four
    // injected values.
    GwdbListParentPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Each value is taken from its provider just before it is assigned. The order is error
    // handler, application, image loader, then app manager.
    GwdbListParentPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListParentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbListParentPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbListParentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
