/*
 * Supplies ModuleIntroPresenter objects. get() hands a ContactModel2 and a PhoneView to the
 * constructor. It then injects an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager into fields through ModuleIntroPresenterMembersInjector. Every call of get() builds a
 * separate presenter and asks each provider once.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.ContactModel2;
import com.talrivex.modulemine.mvp.contract.PhoneView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModuleIntroPresenterFactory implements Factory<ModuleIntroPresenter> {
  private final Provider<ContactModel2> modelProvider;

  private final Provider<PhoneView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without validation. A null entry fails only later, in get().
   */
  public ModuleIntroPresenterFactory(Provider<ContactModel2> modelProvider,
      Provider<PhoneView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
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
  public ModuleIntroPresenter get() {
    // The constructor sees only the model and view. The four field dependencies are assigned
    // afterwards, so constructor code cannot depend on them.
    ModuleIntroPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ModuleIntroPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ModuleIntroPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModuleIntroPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModuleIntroPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the providers in identical order.
   */
  public static ModuleIntroPresenterFactory create(Provider<ContactModel2> modelProvider,
      Provider<PhoneView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModuleIntroPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs without field injection. A presenter made here lacks the four values until the
   * inject methods run.
   */
  public static ModuleIntroPresenter newInstance(ContactModel2 model, PhoneView view) {
    return new ModuleIntroPresenter(model, view);
  }
}
