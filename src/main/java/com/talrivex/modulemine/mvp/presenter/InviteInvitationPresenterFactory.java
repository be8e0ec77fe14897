/*
 * Produces InviteInvitationPresenter instances. get() constructs one from a MineModel2 and a
 * MineView. It then injects an RxErrorHandler, the Application, an ImageLoader and an AppManager
 * into its fields through InviteInvitationPresenterMembersInjector. Every get() call asks each of
 * the six providers once and returns a new presenter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.MineModel2;
import com.talrivex.modulemine.mvp.contract.MineView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteInvitationPresenterFactory implements Factory<InviteInvitationPresenter> {
  private final Provider<MineModel2> modelProvider;

  private final Provider<MineView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assignment only, with no validation. A null provider causes a NullPointerException later,
   * inside get().
   */
  public InviteInvitationPresenterFactory(Provider<MineModel2> modelProvider,
      Provider<MineView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InviteInvitationPresenter get() {
    // Field injection happens after the constructor returns. During construction, mErrorHandler,
    // mApplication, mImageLoader and mAppManager have not been given these providers' values.
    InviteInvitationPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InviteInvitationPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    InviteInvitationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteInvitationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteInvitationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper with the same parameter order as the constructor; it returns a new factory each
   * call.
   */
  public static InviteInvitationPresenterFactory create(
      Provider<MineModel2> modelProvider, Provider<MineView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new InviteInvitationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from the model and view alone. The four field dependencies must be set
   * afterwards, as get() does.
   */
  public static InviteInvitationPresenter newInstance(MineModel2 model, MineView view) {
    return new InviteInvitationPresenter(model, view);
  }
}
