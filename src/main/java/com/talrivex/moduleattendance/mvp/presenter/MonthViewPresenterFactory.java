/*
 * Builds MonthViewPresenter instances for Dagger in two steps. get() first constructs the
 * presenter from the model and view providers. It then sets the four remaining fields through
 * MonthViewPresenter_MembersInjector. Because field setting comes after construction, the
 * presenter's errorHandler, application, imageLoader and appManager are still null while its
 * constructor runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.MonthPlayCardModel;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MonthViewPresenterFactory implements Factory<MonthViewPresenter> {
  private final Provider<MonthPlayCardModel> modelProvider;

  private final Provider<MonthPlayCardView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MonthViewPresenterFactory(Provider<MonthPlayCardModel> modelProvider,
      Provider<MonthPlayCardView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MonthViewPresenter get() {
    // Both providers are queried on every call, so each get() produces a new presenter over
    // whatever model and view the providers return at that moment.
    MonthViewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These assignments happen only after the constructor returns, so any presenter code that
    // needs them must run after get() has finished.
    MonthViewPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MonthViewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MonthViewPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MonthViewPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; none of them has get() called until this factory's own get()
   * runs.
   */
  public static MonthViewPresenterFactory create(Provider<MonthPlayCardModel> modelProvider,
      Provider<MonthPlayCardView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MonthViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the providers and field injection, so a presenter built here has only its model and view
   * set.
   */
  public static MonthViewPresenter newInstance(MonthPlayCardModel model, MonthPlayCardView rootView) {
    return new MonthViewPresenter(model, rootView);
  }
}
