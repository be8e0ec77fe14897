package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.contract.FileModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LostThingsAddPresenter for b_2. The FileModel and AttachmentView go through the
 * constructor, and five more values are written into fields afterwards.
 */
public final class LostThingsAddPresenterFactory implements b_2<LostThingsAddPresenter> {
  /**
   * Holds the FileModel that becomes the first constructor argument.
   */
  private final a_2<FileModel> dataSourceProvider;

  /**
   * Holds the AttachmentView that becomes the second constructor argument.
   */
  private final a_2<AttachmentView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  public LostThingsAddPresenterFactory(
      a_2<FileModel> dataSourceProvider,
      a_2<AttachmentView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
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
    // Each call asks every held a_2 for a fresh get(), so whether presenters share a dependency is
    // decided by those objects, not here.
    LostThingsAddPresenter instance =
        newInstance(dataSourceProvider.get(), repositoryProvider.get());
    // These writes happen only after the constructor returns, so the presenter's constructor
    // cannot count on these five fields being set by this factory.
    LostThingsAddPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    LostThingsAddPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    LostThingsAddPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    LostThingsAddPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    LostThingsAddPresenterMembersInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static LostThingsAddPresenterFactory create(
      a_2<FileModel> dataSourceProvider,
      a_2<AttachmentView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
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
   * Skips the five field writes; a caller using this directly must set them through
   * LostThingsAddPresenterMembersInjector.
   */
  public static LostThingsAddPresenter newInstance(
      FileModel dataSource, AttachmentView repository) {
    return new LostThingsAddPresenter(dataSource, repository);
  }
}
