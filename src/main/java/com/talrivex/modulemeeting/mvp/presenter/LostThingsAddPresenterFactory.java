/*
 * Creates LostThingsAddPresenter objects on demand from seven stored Provider objects. get()
 * passes a FileModel and an AttachmentView to the presenter's constructor through newInstance. It
 * then hands the new instance to LostThingsAddPresenterMembersInjector, whose static setters write
 * the error handler, Application, ImageLoader, AppManager and RxPermissions into its fields. No
 * dependency is fetched until get() runs, and each get() call builds a separate presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.contract.FileModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LostThingsAddPresenter for Factory. The FileModel and AttachmentView go through the
 * constructor, and five more values are written into fields afterwards.
 */
public final class LostThingsAddPresenterFactory implements Factory<LostThingsAddPresenter> {
  /**
   * Supplies the FileModel that newInstance passes as the presenter's first constructor argument.
   */
  private final Provider<FileModel> dataSourceProvider;

  /**
   * Supplies the AttachmentView that newInstance passes as the second constructor argument.
   */
  private final Provider<AttachmentView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the seven providers, with no null check and no get() call. A null or failing
   * Provider therefore shows up only when get() runs.
   */
  public LostThingsAddPresenterFactory(
      Provider<FileModel> dataSourceProvider,
      Provider<AttachmentView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public LostThingsAddPresenter get() {
    // Each call asks every held Provider for a fresh get(), so whether presenters share a dependency is
    // decided by those objects, not here.
    LostThingsAddPresenter instance =
        newInstance(dataSourceProvider.get(), repositoryProvider.get());
    // These setters run after the constructor has returned, so the presenter's constructor cannot
    // see any of these five values.
    LostThingsAddPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    LostThingsAddPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    LostThingsAddPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    LostThingsAddPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    LostThingsAddPresenterMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor with the same argument order. It returns a new factory on
   * each call.
   */
  public static LostThingsAddPresenterFactory create(
      Provider<FileModel> dataSourceProvider,
      Provider<AttachmentView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new LostThingsAddPresenterFactory(
        dataSourceProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider);
  }

  /**
   * Uses only the two-argument constructor, so a presenter built here directly gets none of the
   * five field values that get() adds.
   */
  public static LostThingsAddPresenter newInstance(
      FileModel dataSource, AttachmentView repository) {
    return new LostThingsAddPresenter(dataSource, repository);
  }
}
