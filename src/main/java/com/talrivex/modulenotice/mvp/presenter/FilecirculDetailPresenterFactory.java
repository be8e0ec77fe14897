/*
 * Produces FilecirculDetailPresenter instances from nine providers. get builds the presenter from
 * the model and view providers. It then resolves the remaining seven providers, including
 * permissions, a contact list and a member adapter, and assigns each through
 * FilecirculDetailPresenterInjector. Each get call makes a new presenter and calls every provider
 * once.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedReadModel;
import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build FilecirculDetailPresenter
 */
public final class FilecirculDetailPresenterFactory implements Factory<FilecirculDetailPresenter> {
  /**
   * These providers are queried only inside get, once per call, in declaration order.
   */
  private final Provider<FileCirculatedReadModel> model;
  private final Provider<FileCirculatedReadView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<RxPermissions> rxPermissions;
  private final Provider<List<FilecirculDetailInfo.ContactListBean>> contactList;
  private final Provider<FileReaderMemberAdapter> adapter;

  /**
   * Keeps all nine providers as given. Nothing is validated, so a null provider fails at its first
   * get call.
   */
  public FilecirculDetailPresenterFactory(
      Provider<FileCirculatedReadModel> model,
      Provider<FileCirculatedReadView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions,
      Provider<List<FilecirculDetailInfo.ContactListBean>> contactList,
      Provider<FileReaderMemberAdapter> adapter) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.rxPermissions = rxPermissions;
    this.contactList = contactList;
    this.adapter = adapter;
  }

  @Override
  public FilecirculDetailPresenter get() {
    // Construction comes first because the setters need an existing instance. As a result, the
    // constructor runs before rxPermissions, contactList or adapter are assigned.
    FilecirculDetailPresenter presenter =
        newInstance(model.get(), rootView.get());
    // The setter calls mirror the field order. Each one resolves its provider now and stores the
    // result unchanged, null included.
    FilecirculDetailPresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    FilecirculDetailPresenterInjector.setApplication(presenter, application.get());
    FilecirculDetailPresenterInjector.setImageLoader(presenter, imageLoader.get());
    FilecirculDetailPresenterInjector.setAppManager(presenter, appManager.get());
    // The RxPermissions value is handed to the presenter here, after the base fields. The
    // presenter has no access to it during construction.
    FilecirculDetailPresenterInjector.setRxPermissions(presenter, rxPermissions.get());
    // The resolved list is stored by reference rather than copied, so the presenter and whoever
    // else holds it share one list.
    FilecirculDetailPresenterInjector.setContactList(presenter, contactList.get());
    FilecirculDetailPresenterInjector.setAdapter(presenter, adapter.get());
    return presenter;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same nine-argument order.
   */
  public static FilecirculDetailPresenterFactory create(
      Provider<FileCirculatedReadModel> model,
      Provider<FileCirculatedReadView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions,
      Provider<List<FilecirculDetailInfo.ContactListBean>> contactList,
      Provider<FileReaderMemberAdapter> adapter) {
    return new FilecirculDetailPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, rxPermissions, contactList, adapter);
  }

  /**
   * Builds a bare presenter from the model and view alone. All seven injected fields are left to
   * the caller.
   */
  public static FilecirculDetailPresenter newInstance(FileCirculatedReadModel model,
      FileCirculatedReadView rootView) {
    return new FilecirculDetailPresenter(model, rootView);
  }
}
