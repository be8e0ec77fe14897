/*
 * Produces SwglDetailSubPresenter instances from a NoticeCollectModel, a NoticeSelectListView and
 * four more providers. The constructor and create() only keep the providers. get() builds the
 * presenter from the model and view, then sets the error handler, application, image loader and
 * app manager through SwglDetailSubPresenterMembersInjector. Each provider is asked for a value
 * once per get() call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeCollectModel;
import com.talrivex.modulenotice.contract.NoticeSelectListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwglDetailSubPresenterFactory implements Factory<SwglDetailSubPresenter> {
  private final Provider<NoticeCollectModel> modelProvider;

  private final Provider<NoticeSelectListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader. The AppManager comes from appManagerProvider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SwglDetailSubPresenterFactory(Provider<NoticeCollectModel> modelProvider,
      Provider<NoticeSelectListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SwglDetailSubPresenterFactory create(
      Provider<NoticeCollectModel> modelProvider,
      Provider<NoticeSelectListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Passes the six providers to the constructor in the same order and does nothing else.
    return new SwglDetailSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the two-argument constructor only. The four fields that get() sets afterwards are unset
   * on a presenter built this way until the inject methods run.
   */
  public static SwglDetailSubPresenter newInstance(NoticeCollectModel model,
      NoticeSelectListView rootView) {
    return new SwglDetailSubPresenter(model, rootView);
  }

  @Override
  public SwglDetailSubPresenter get() {
    // Because arguments are evaluated left to right, the model is fetched before the view.
    // Injection happens after the constructor has returned, so the constructor cannot use the four
    // injected values.
    SwglDetailSubPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Values are fetched and assigned in the order error handler, application, image loader, then
    // app manager.
    SwglDetailSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglDetailSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SwglDetailSubPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SwglDetailSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
