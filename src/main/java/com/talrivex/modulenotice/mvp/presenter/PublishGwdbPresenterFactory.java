/*
 * Builds PublishGwdbPresenter instances from seven providers. get resolves the model and view for
 * the constructor. It then resolves the remaining five providers and writes their values onto the
 * new presenter via PublishGwdbPresenterInjector. Each get call yields a distinct presenter and
 * re-queries every provider.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeAttachModel;
import com.talrivex.modulenotice.contract.NoticeFileView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build PublishGwdbPresenter
 */
public final class PublishGwdbPresenterFactory implements Factory<PublishGwdbPresenter> {
  /**
   * None of these providers is queried before get. Each is then queried once per call.
   */
  private final Provider<NoticeAttachModel> model;
  private final Provider<NoticeFileView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<RxPermissions> rxPermissions;

  /**
   * Saves the providers exactly as passed. Null providers go undetected until get.
   */
  public PublishGwdbPresenterFactory(
      Provider<NoticeAttachModel> model,
      Provider<NoticeFileView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    this.model = model;
    this.rootView = rootView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.rxPermissions = rxPermissions;
  }

  @Override
  public PublishGwdbPresenter get() {
    // Construction precedes injection, so inside the constructor the five injected dependencies
    // are not yet available.
    PublishGwdbPresenter presenter =
        newInstance(model.get(), rootView.get());
    // Each provider is resolved here and its value handed to the injector, which assigns it to a
    // presenter field without checks.
    PublishGwdbPresenterInjector.setRxErrorHandler(presenter, rxErrorHandler.get());
    PublishGwdbPresenterInjector.setApplication(presenter, application.get());
    PublishGwdbPresenterInjector.setImageLoader(presenter, imageLoader.get());
    PublishGwdbPresenterInjector.setAppManager(presenter, appManager.get());
    PublishGwdbPresenterInjector.setRxPermissions(presenter, rxPermissions.get());
    return presenter;
  }

  /**
   * Static equivalent of new, taking the providers in constructor order.
   */
  public static PublishGwdbPresenterFactory create(
      Provider<NoticeAttachModel> model,
      Provider<NoticeFileView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    return new PublishGwdbPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, rxPermissions);
  }

  /**
   * Yields a presenter built from the model and view only. Callers using this path must set the
   * five injected fields themselves.
   */
  public static PublishGwdbPresenter newInstance(NoticeAttachModel model,
      NoticeFileView rootView) {
    return new PublishGwdbPresenter(model, rootView);
  }
}
