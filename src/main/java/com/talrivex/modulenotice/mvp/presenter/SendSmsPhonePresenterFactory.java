/*
 * Creates SendSmsPhonePresenter instances from six providers. get passes the model and view to the
 * constructor, then resolves the error handler, application, image loader and app manager and
 * assigns them with SendSmsPhonePresenterInjector. Every get call returns a new presenter and
 * calls each provider once.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedListView;
import com.talrivex.modulenotice.contract.FileCirculatedModel2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build SendSmsPhonePresenter
 */
public final class SendSmsPhonePresenterFactory implements Factory<SendSmsPhonePresenter> {
  /**
   * Providers are not resolved here; resolution waits for each get call.
   */
  private final Provider<FileCirculatedModel2> model;
  private final Provider<FileCirculatedListView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  /**
   * Stores the six providers unchecked. A null one throws when get first uses it.
   */
  public SendSmsPhonePresenterFactory(
      Provider<FileCirculatedModel2> model,
      Provider<FileCirculatedListView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public SendSmsPhonePresenter get() {
    // The presenter exists before any of the four injected values is written, so its constructor
    // sees none of them.
    SendSmsPhonePresenter presenter =
        newInstance(model.get(), rootView.get());
    // Only four setters follow, with no permissions provider. Each resolved value is stored as
    // returned, null included.
    SendSmsPhonePresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    SendSmsPhonePresenterInjector.setApplication(presenter, application.get());
    SendSmsPhonePresenterInjector.setImageLoader(presenter, imageLoader.get());
    SendSmsPhonePresenterInjector.setAppManager(presenter, appManager.get());
    return presenter;
  }

  /**
   * Static construction path taking the six providers in constructor order.
   */
  public static SendSmsPhonePresenterFactory create(
      Provider<FileCirculatedModel2> model,
      Provider<FileCirculatedListView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new SendSmsPhonePresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Builds the presenter from the model and view alone. The four injected fields are not touched
   * here.
   */
  public static SendSmsPhonePresenter newInstance(FileCirculatedModel2 model,
      FileCirculatedListView rootView) {
    return new SendSmsPhonePresenter(model, rootView);
  }
}
