/*
 * Creates ReceiveSmsNetPresenter instances from a NoticeCountModel, a ContactsTabView and four
 * further providers. The constructor and create() only keep the six providers. get() constructs a
 * new presenter from the model and view, then fills in the error handler, application, image
 * loader and app manager through ReceiveSmsNetPresenterMembersInjector. Each provider is queried
 * once per get() call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeCountModel;
import com.talrivex.modulenotice.contract.ContactsTabView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReceiveSmsNetPresenterFactory implements Factory<ReceiveSmsNetPresenter> {
  private final Provider<NoticeCountModel> modelProvider;

  private final Provider<ContactsTabView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Provides the ImageLoader. appManagerProvider carries the AppManager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReceiveSmsNetPresenterFactory(Provider<NoticeCountModel> modelProvider,
      Provider<ContactsTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static ReceiveSmsNetPresenterFactory create(Provider<NoticeCountModel> modelProvider,
      Provider<ContactsTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Passes the six providers through to the constructor unchanged and in order.
    return new ReceiveSmsNetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor. A presenter obtained here directly has none of the four injected
   * values until the inject methods are applied.
   */
  public static ReceiveSmsNetPresenter newInstance(NoticeCountModel model,
      ContactsTabView rootView) {
    return new ReceiveSmsNetPresenter(model, rootView);
  }

  @Override
  public ReceiveSmsNetPresenter get() {
    // The model provider is called before the view provider because arguments are evaluated left
    // to right. The fields below are set only once construction has finished, so the constructor
    // cannot rely on them.
    ReceiveSmsNetPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The values are pulled and assigned one at a time, in the order error handler, application,
    // image loader, app manager.
    ReceiveSmsNetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
