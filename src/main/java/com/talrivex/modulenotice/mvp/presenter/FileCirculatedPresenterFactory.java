/*
 * Builds FileCirculatedPresenter instances for the dependency graph. The constructor stores eight
 * providers. Each call to get pulls the model and root view to construct the presenter, then pulls
 * the other six values and writes each onto the presenter through a
 * FileCirculatedPresenterInjector setter. Nothing is cached here, so every get call yields a fresh
 * presenter and queries every provider again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedListModel;
import com.talrivex.modulenotice.contract.ListEmptyView;
import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build FileCirculatedPresenter
 */
public final class FileCirculatedPresenterFactory implements Factory<FileCirculatedPresenter> {
  /**
   * Providers stay unresolved until get runs, so creating the factory never builds the model,
   * view, list or adapter.
   */
  private final Provider<FileCirculatedListModel> model;
  private final Provider<ListEmptyView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<List<FileCirculated>> fileList;
  private final Provider<FileCirculatedListAdapter> adapter;

  /**
   * Stores the providers without checking them. A null provider is only noticed when get
   * dereferences it and throws a NullPointerException.
   */
  public FileCirculatedPresenterFactory(
      Provider<FileCirculatedListModel> model,
      Provider<ListEmptyView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<FileCirculated>> fileList,
      Provider<FileCirculatedListAdapter> adapter) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.fileList = fileList;
    this.adapter = adapter;
  }

  @Override
  public FileCirculatedPresenter get() {
    // The presenter constructor receives only the model and root view. The six values set below
    // therefore cannot be seen while the constructor runs.
    FileCirculatedPresenter presenter =
        newInstance(model.get(), rootView.get());
    // Each value is fetched from its provider at this moment and written straight onto a presenter
    // field. A null returned by a provider is stored as is.
    FileCirculatedPresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    FileCirculatedPresenterInjector.setApplication(presenter, application.get());
    FileCirculatedPresenterInjector.setImageLoader(presenter, imageLoader.get());
    FileCirculatedPresenterInjector.setAppManager(presenter, appManager.get());
    FileCirculatedPresenterInjector.setFileList(presenter, fileList.get());
    FileCirculatedPresenterInjector.setAdapter(presenter, adapter.get());
    return presenter;
  }

  /**
   * Static route to the constructor with the same eight providers in the same order. Callers can
   * obtain the factory without naming the constructor.
   */
  public static FileCirculatedPresenterFactory create(
      Provider<FileCirculatedListModel> model,
      Provider<ListEmptyView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<List<FileCirculated>> fileList,
      Provider<FileCirculatedListAdapter> adapter) {
    return new FileCirculatedPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, fileList, adapter);
  }

  /**
   * Passes only the two constructor arguments. A caller that uses this instead of get must apply
   * the six injector setters itself, or this code never writes those fields.
   */
  public static FileCirculatedPresenter newInstance(FileCirculatedListModel model, ListEmptyView rootView) {
    return new FileCirculatedPresenter(model, rootView);
  }
}
