/*
 * Supplies MeetingRoomListPresenter instances through Dagger's Factory interface. Each presenter
 * is constructed from a base model and a base view, and four more fields are then filled through
 * MeetingRoomListMembersInjector. Providers are only stored at construction and are resolved
 * inside get(), so every get() call yields a fresh presenter with freshly requested dependencies.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.MeetingBaseModel;
import com.talrivex.modulemeeting.contract.MeetingBaseView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRoomListPresenterFactory implements Factory<MeetingRoomListPresenter> {
  private final Provider<MeetingBaseModel> modelProvider;

  private final Provider<MeetingBaseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MeetingRoomListPresenterFactory(
      Provider<MeetingBaseModel> modelProvider,
      Provider<MeetingBaseView> viewProvider,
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
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MeetingRoomListPresenterFactory create(
      Provider<MeetingBaseModel> modelProvider,
      Provider<MeetingBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MeetingRoomListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from model and view only. Its error handler, application, image loader
   * and app manager stay unset unless the injector methods are applied afterwards.
   */
  public static MeetingRoomListPresenter newInstance(MeetingBaseModel model,
      MeetingBaseView rootView) {
    return new MeetingRoomListPresenter(model, rootView);
  }

  @Override
  public MeetingRoomListPresenter get() {
    // The constructor runs before the four injections below, so it cannot see those values. Each
    // injection assigns a different field, so their relative order does not affect the result.
    MeetingRoomListPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MeetingRoomListMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MeetingRoomListMembersInjector.injectApplication(instance, applicationProvider.get());
    MeetingRoomListMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MeetingRoomListMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
