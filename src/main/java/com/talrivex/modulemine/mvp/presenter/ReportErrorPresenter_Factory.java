/*
 * Builds ReportErrorPresenter objects for Dagger from six providers, none of which is called
 * before get(). get() passes a MineSubmitModel and a MineEmptyView to the presenter's constructor
 * via newInstance. It then assigns four framework objects through
 * ReportErrorPresenter_MembersInjector. Those four fields are thus unset during construction and
 * set by the time get() returns.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.MineSubmitModel;
import com.talrivex.modulemine.mvp.contract.MineEmptyView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportErrorPresenter_Factory implements Factory<ReportErrorPresenter> {
  /**
   * Supplies the MineSubmitModel given to the constructor as model.
   */
  private final Provider<MineSubmitModel> repositoryProvider;

  /**
   * Supplies the MineEmptyView given to the constructor as rootView.
   */
  private final Provider<MineEmptyView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores references; providers are neither called nor checked here.
   */
  public ReportErrorPresenter_Factory(Provider<MineSubmitModel> repositoryProvider,
                                      Provider<MineEmptyView> modelProvider,
                                      Provider<RxErrorHandler> rxErrorHandlerProvider,
                                      Provider<Application> applicationProvider,
                                      Provider<ImageLoader> imageLoaderProvider,
                                      Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static ReportErrorPresenter_Factory create(
      Provider<MineSubmitModel> repositoryProvider,
      Provider<MineEmptyView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReportErrorPresenter_Factory(
        repositoryProvider,
        modelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor-only creation; the error handler, application, image loader and app manager stay
   * unset.
   */
  public static ReportErrorPresenter newInstance(
      MineSubmitModel model, MineEmptyView rootView) {
    return new ReportErrorPresenter(model, rootView);
  }

  @Override
  public ReportErrorPresenter get() {
    // Resolving the two constructor providers first means a failure there stops get() before any
    // field provider is called.
    ReportErrorPresenter instance =
        newInstance(repositoryProvider.get(), modelProvider.get());
    // Four field providers are resolved in turn, one call each per get(), giving six provider
    // calls per presenter in all.
    ReportErrorPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ReportErrorPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReportErrorPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReportErrorPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
