/*
 * Produces BookAttendanceSubPresenter instances. get() first calls the constructor with a
 * ScheduleModel and a ScheduleView taken from their providers, then pulls the error handler,
 * Application, ImageLoader and AppManager and sets each through
 * BookAttendanceSubPresenterInjector. Because that injection follows construction, the four values
 * are absent throughout the presenter's constructor and are only usable afterwards.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ScheduleModel;
import com.talrivex.moduleattendance.contract.ScheduleView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookAttendanceSubPresenterFactory implements Factory<BookAttendanceSubPresenter> {
  private final Provider<ScheduleModel> bookAttendanceModel;

  private final Provider<ScheduleView> bookAttendanceRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Keeps references to the providers and calls none of them here, so a failing provider only
   * surfaces when get() runs.
   */
  public BookAttendanceSubPresenterFactory(Provider<ScheduleModel> bookAttendanceModelProvider,
      Provider<ScheduleView> bookAttendanceRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.bookAttendanceModel = bookAttendanceModelProvider;
    this.bookAttendanceRepository = bookAttendanceRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public BookAttendanceSubPresenter get() {
    // Both constructor dependencies are fetched anew on each call, and each call returns a
    // separate presenter.
    BookAttendanceSubPresenter instance =
        newPresenter(bookAttendanceModel.get(), bookAttendanceRepository.get());
    // The four setters run in the same fixed order on every call; none checks for null, so a null
    // from a provider lands in the field unchanged.
    BookAttendanceSubPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    BookAttendanceSubPresenterInjector.injectApplication(instance, application.get());
    BookAttendanceSubPresenterInjector.injectImageLoader(instance, imageLoader.get());
    BookAttendanceSubPresenterInjector.injectAppManager(instance, appManager.get());
    return instance;
  }

  public static BookAttendanceSubPresenterFactory create(
      Provider<ScheduleModel> bookAttendanceModelProvider,
      Provider<ScheduleView> bookAttendanceRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BookAttendanceSubPresenterFactory(bookAttendanceModelProvider, bookAttendanceRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter without any field injection; the four injected fields are not set by this
   * method, so the caller must set them.
   */
  public static BookAttendanceSubPresenter newPresenter(ScheduleModel bookAttendanceModel,
      ScheduleView bookAttendanceRepository) {
    return new BookAttendanceSubPresenter(bookAttendanceModel, bookAttendanceRepository);
  }
}
