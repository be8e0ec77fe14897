/*
 * Creates SendErrorInfoPresenter objects for Dagger. get() builds the presenter from its
 * UserErrorModel and UserErrorView providers, then SendErrorInfoPresenterInjector writes the error
 * handler, application, image loader and app manager into its fields. No list or adapter is
 * involved. Each get() call returns a newly constructed presenter after asking each of the six
 * providers once.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.UserErrorModel;
import com.talrivex.modulecontacts.contract.UserErrorView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link SendErrorInfoPresenter} from its model and view, then fills in its injected fields.
 */
public final class SendErrorInfoPresenterFactory implements Factory<SendErrorInfoPresenter> {
  private final Provider<UserErrorModel> modelProvider;

  private final Provider<UserErrorView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers as given; they are resolved only inside get().
   */
  public SendErrorInfoPresenterFactory(Provider<UserErrorModel> modelProvider,
      Provider<UserErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static counterpart of the constructor, with matching parameters.
   */
  public static SendErrorInfoPresenterFactory create(Provider<UserErrorModel> modelProvider,
      Provider<UserErrorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SendErrorInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Gives a presenter with just its model and view; the four field dependencies are left unset.
   */
  public static SendErrorInfoPresenter newInstance(UserErrorModel model, UserErrorView view) {
    return new SendErrorInfoPresenter(model, view);
  }

  @Override
  public SendErrorInfoPresenter get() {
    SendErrorInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These fields are filled after construction, so SendErrorInfoPresenter's constructor runs
    // without them; the calls could run in any order, since each writes a different field.
    SendErrorInfoPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorInfoPresenterInjector.injectApplication(instance, applicationProvider.get());
    SendErrorInfoPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorInfoPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
