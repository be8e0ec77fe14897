/*
 * Provides PublishNoticePresenter instances. get constructs the presenter from the model and view
 * providers. It then resolves the other five providers and passes each value to a static inject
 * method of PublishNoticePresenterMembersInjector. Nothing is reused between calls, so each get
 * call builds a new presenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeListModel2;
import com.talrivex.modulenotice.contract.NoticeDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build PublishNoticePresenter
 */
public final class PublishNoticePresenterFactory implements Factory<PublishNoticePresenter> {
  /**
   * Held unresolved until get, at which point each provider is called exactly once.
   */
  private final Provider<NoticeListModel2> model;
  private final Provider<NoticeDetailView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<RxPermissions> rxPermissions;

  /**
   * Assigns the providers without checks. A null provider only shows up as a failure inside get.
   */
  public PublishNoticePresenterFactory(
      Provider<NoticeListModel2> model,
      Provider<NoticeDetailView> rootView,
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
  public PublishNoticePresenter get() {
    // The model and view are the only constructor inputs. The remaining dependencies arrive after
    // the instance exists.
    PublishNoticePresenter instance = newInstance(model.get(), rootView.get());
    // Calls the members-injector methods in field order, each with the value just resolved from
    // its provider.
    PublishNoticePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    PublishNoticePresenterMembersInjector.injectApplication(instance, application.get());
    PublishNoticePresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    PublishNoticePresenterMembersInjector.injectAppManager(instance, appManager.get());
    PublishNoticePresenterMembersInjector.injectRxPermissions(instance, rxPermissions.get());
    return instance;
  }

  /**
   * Static factory method mirroring the constructor's seven parameters.
   */
  public static PublishNoticePresenterFactory create(
      Provider<NoticeListModel2> model,
      Provider<NoticeDetailView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    return new PublishNoticePresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, rxPermissions);
  }

  /**
   * Constructs a presenter from just the model and view. The five member values must be supplied
   * separately.
   */
  public static PublishNoticePresenter newInstance(NoticeListModel2 model,
      NoticeDetailView rootView) {
    return new PublishNoticePresenter(model, rootView);
  }
}
