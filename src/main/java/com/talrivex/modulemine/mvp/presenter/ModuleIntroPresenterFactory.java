package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.ContactModel2;
import com.talrivex.modulemine.mvp.contract.PhoneView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ContactModel2 and PhoneView are passed to the constructor; the remaining four dependencies are
 * injected as fields.
 */
public final class ModuleIntroPresenterFactory implements b_2<ModuleIntroPresenter> {
  private final a_2<ContactModel2> modelProvider;

  private final a_2<PhoneView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * The six providers are only stored; a null one fails on the first get().
   */
  public ModuleIntroPresenterFactory(a_2<ContactModel2> modelProvider,
      a_2<PhoneView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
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
  public ModuleIntroPresenter get() {
    // Each call yields a separate ModuleIntroPresenter, with all providers queried again, model
    // first.
    ModuleIntroPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection runs after construction, so these values are absent while the constructor
    // runs.
    ModuleIntroPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ModuleIntroPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModuleIntroPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModuleIntroPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ModuleIntroPresenterFactory create(a_2<ContactModel2> modelProvider,
      a_2<PhoneView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new ModuleIntroPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds without injection; the four fields stay unset.
   */
  public static ModuleIntroPresenter newInstance(ContactModel2 model, PhoneView view) {
    return new ModuleIntroPresenter(model, view);
  }
}
