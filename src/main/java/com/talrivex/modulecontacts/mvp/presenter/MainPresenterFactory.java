/*
 * Creates MainPresenter objects for Dagger through its Factory interface. It holds six providers.
 * get() pulls the model and the view to call the constructor, then passes the other four provider
 * results to MainPresenterInjector, which writes them into fields. Each get() call constructs a
 * fresh presenter and asks every provider once.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.contract.ContactConfigModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MainPresenter} from its model and view, then fills in its injected fields.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Supplies the first constructor argument. Together with viewProvider, it is the only dependency
   * the presenter receives before its constructor finishes.
   */
  private final Provider<ContactConfigModel> modelProvider;

  private final Provider<ActivityView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given without checking them; a null provider fails only later, when
   * get() calls it.
   */
  public MainPresenterFactory(Provider<ContactConfigModel> modelProvider,
      Provider<ActivityView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MainPresenterFactory create(Provider<ContactConfigModel> modelProvider,
      Provider<ActivityView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from its constructor arguments alone; the four injected fields stay unset
   * until the MainPresenterInjector setters are applied.
   */
  public static MainPresenter newInstance(ContactConfigModel model, ActivityView view) {
    return new MainPresenter(model, view);
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection happens after the constructor returns, so code inside the MainPresenter
    // constructor cannot rely on errorHandler, application, imageLoader or appManager.
    MainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
