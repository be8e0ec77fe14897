package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.MineModel2;
import com.talrivex.modulemine.mvp.contract.MineView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model and view go through the constructor; the other four dependencies are assigned as fields
 * afterwards.
 */
public final class InviteInvitationPresenterFactory implements b_2<InviteInvitationPresenter> {
  private final a_2<MineModel2> modelProvider;

  private final a_2<MineView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * A null provider is not caught here; it only fails once get() calls it.
   */
  public InviteInvitationPresenterFactory(a_2<MineModel2> modelProvider,
      a_2<MineView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InviteInvitationPresenter get() {
    // Each call builds a new presenter and asks every provider again; model is fetched before
    // view.
    InviteInvitationPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These fields are set only after construction, so the presenter constructor must not use
    // them.
    InviteInvitationPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    InviteInvitationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteInvitationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteInvitationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static InviteInvitationPresenterFactory create(
      a_2<MineModel2> modelProvider, a_2<MineView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new InviteInvitationPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips member injection: the four fields stay unset on a presenter built only here.
   */
  public static InviteInvitationPresenter newInstance(MineModel2 model, MineView view) {
    return new InviteInvitationPresenter(model, view);
  }
}
