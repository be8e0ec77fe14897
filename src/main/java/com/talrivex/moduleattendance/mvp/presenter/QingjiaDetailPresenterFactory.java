/*
 * Creates QingjiaDetailPresenter objects. get() constructs one from the QingjiaInfoModel and
 * QingjiaDetailView providers, then fetches the error handler, Application, ImageLoader and
 * AppManager and has QingjiaDetailPresenterInjector store them in the presenter's m-prefixed
 * fields. Those four stores happen after construction, so the presenter's constructor runs without
 * them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.QingjiaDetailView;
import com.talrivex.moduleattendance.contract.QingjiaInfoModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaDetailPresenterFactory implements Factory<QingjiaDetailPresenter> {
  private final Provider<QingjiaInfoModel> qingjiaDetailModel;

  private final Provider<QingjiaDetailView> qingjiaDetailRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Holds the six providers without invoking them; create() calls this with the same argument
   * order.
   */
  public QingjiaDetailPresenterFactory(Provider<QingjiaInfoModel> qingjiaDetailModelProvider,
      Provider<QingjiaDetailView> qingjiaDetailRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.qingjiaDetailModel = qingjiaDetailModelProvider;
    this.qingjiaDetailRepository = qingjiaDetailRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public QingjiaDetailPresenter get() {
    // Every call yields a new presenter and re-queries both constructor providers.
    QingjiaDetailPresenter instance = newPresenter(qingjiaDetailModel.get(), qingjiaDetailRepository.get());
    // Injection follows a fixed order and stores each provider's result unchecked, so a null
    // result leaves a null field.
    QingjiaDetailPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    QingjiaDetailPresenterInjector.injectApplication(instance, application.get());
    QingjiaDetailPresenterInjector.injectImageLoader(instance, imageLoader.get());
    QingjiaDetailPresenterInjector.injectAppManager(instance, appManager.get());
    return instance;
  }

  public static QingjiaDetailPresenterFactory create(
      Provider<QingjiaInfoModel> qingjiaDetailModelProvider,
      Provider<QingjiaDetailView> qingjiaDetailRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new QingjiaDetailPresenterFactory(qingjiaDetailModelProvider, qingjiaDetailRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses field injection entirely; the four fields stay unassigned unless the caller sets them
   * through QingjiaDetailPresenterInjector.
   */
  public static QingjiaDetailPresenter newPresenter(QingjiaInfoModel qingjiaDetailModel,
      QingjiaDetailView qingjiaDetailRepository) {
    return new QingjiaDetailPresenter(qingjiaDetailModel, qingjiaDetailRepository);
  }
}
