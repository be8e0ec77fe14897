/*
 * Builds AttendancePresenter objects on request. get() constructs the presenter from the
 * AttendanceModel and QingjiaListView providers, then fetches the error handler, Application,
 * ImageLoader and AppManager and passes each to AttendancePresenterInjector to set its field. The
 * constructor finishes before any of those four values is assigned, so the presenter cannot use
 * them from inside its constructor.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.AttendanceModel;
import com.talrivex.moduleattendance.contract.QingjiaListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttendancePresenterFactory implements Factory<AttendancePresenter> {
  private final Provider<AttendanceModel> attendanceModel;

  private final Provider<QingjiaListView> attendanceRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only stores the six providers; none is called until get().
   */
  public AttendancePresenterFactory(Provider<AttendanceModel> attendanceModelProvider,
      Provider<QingjiaListView> attendanceRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.attendanceModel = attendanceModelProvider;
    this.attendanceRepository = attendanceRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public AttendancePresenter get() {
    // A new presenter is built on every call, and every provider is asked again each time; sharing
    // of the returned objects is decided by how the providers are bound.
    AttendancePresenter instance = newPresenter(attendanceModel.get(), attendanceRepository.get());
    // Setters run after construction in a fixed order, each storing exactly what its provider
    // returned, null included.
    AttendancePresenterInjector.injectErrorHandler(instance, errorHandler.get());
    AttendancePresenterInjector.injectApplication(instance, application.get());
    AttendancePresenterInjector.injectImageLoader(instance, imageLoader.get());
    AttendancePresenterInjector.injectAppManager(instance, appManager.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the six providers in the same order.
   */
  public static AttendancePresenterFactory create(Provider<AttendanceModel> attendanceModelProvider,
      Provider<QingjiaListView> attendanceRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AttendancePresenterFactory(attendanceModelProvider, attendanceRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Gives a presenter with only the two constructor dependencies; a caller must set the other four
   * fields through AttendancePresenterInjector.
   */
  public static AttendancePresenter newPresenter(AttendanceModel attendanceModel,
      QingjiaListView attendanceRepository) {
    return new AttendancePresenter(attendanceModel, attendanceRepository);
  }
}
