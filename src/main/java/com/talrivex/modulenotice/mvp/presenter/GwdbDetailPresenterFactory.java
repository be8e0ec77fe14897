/*
 * Creates GwdbDetailPresenter instances. get constructs one from the model and view providers. It
 * then resolves five more providers and passes each value to the matching static inject method of
 * GwdbDetailPresenterMembersInjector, in declaration order. No instance is cached, so each get
 * call returns a new presenter and consults every provider again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedShowView;
import com.talrivex.modulenotice.contract.GwdbDetailModel2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory to build GwdbDetailPresenter
 */
public final class GwdbDetailPresenterFactory implements Factory<GwdbDetailPresenter> {
  /**
   * Seven providers, resolved only inside get and only once per call.
   */
  private final Provider<GwdbDetailModel2> model;
  private final Provider<FileCirculatedShowView> rootView;
  private final Provider<RxErrorHandler> rxErrorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;
  private final Provider<RxPermissions> rxPermissions;

  /**
   * Assigns the seven providers verbatim. A null here surfaces as a NullPointerException on the
   * next get.
   */
  public GwdbDetailPresenterFactory(
      Provider<GwdbDetailModel2> model,
      Provider<FileCirculatedShowView> rootView,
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
  public GwdbDetailPresenter get() {
    // The model and view go to the constructor. Everything resolved afterwards reaches the
    // presenter only once it already exists.
    GwdbDetailPresenter instance = newInstance(model.get(), rootView.get());
    // Unlike the factories in this package that use a setter-style injector, this one calls inject
    // methods. They receive the resolved values in the same order as the fields.
    GwdbDetailPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    GwdbDetailPresenterMembersInjector.injectApplication(instance, application.get());
    GwdbDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
    GwdbDetailPresenterMembersInjector.injectAppManager(instance, appManager.get());
    GwdbDetailPresenterMembersInjector.injectRxPermissions(instance, rxPermissions.get());
    return instance;
  }

  /**
   * Static alternative to the constructor with an identical argument list.
   */
  public static GwdbDetailPresenterFactory create(
      Provider<GwdbDetailModel2> model,
      Provider<FileCirculatedShowView> rootView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxPermissions> rxPermissions) {
    return new GwdbDetailPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager, rxPermissions);
  }

  /**
   * Constructs the presenter from its two constructor arguments only. Callers skipping get must
   * supply the other five values themselves.
   */
  public static GwdbDetailPresenter newInstance(GwdbDetailModel2 model,
      FileCirculatedShowView rootView) {
    return new GwdbDetailPresenter(model, rootView);
  }
}
