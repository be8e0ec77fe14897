package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.MonthPlayCardModel;
import com.talrivex.moduleattendance.contract.MonthPlayCardView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MonthViewPresenter on every get() and caches nothing. Each call calls get() once on
 * each of its six fields.
 */
public final class MonthViewPresenterFactory implements b_2<MonthViewPresenter> {
  private final a_2<MonthPlayCardModel> modelProvider;

  private final a_2<MonthPlayCardView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  public MonthViewPresenterFactory(a_2<MonthPlayCardModel> modelProvider,
      a_2<MonthPlayCardView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MonthViewPresenter get() {
    // Constructor arguments come first and the four fields are set only afterwards, so
    // MonthViewPresenter's constructor cannot use them.
    MonthViewPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MonthViewPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MonthViewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MonthViewPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MonthViewPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It takes the same six arguments in the same order.
   */
  public static MonthViewPresenterFactory create(a_2<MonthPlayCardModel> modelProvider,
      a_2<MonthPlayCardView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    return new MonthViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Only runs the constructor. A presenter made here alone has none of its fields injected.
   */
  public static MonthViewPresenter newInstance(MonthPlayCardModel model, MonthPlayCardView rootView) {
    return new MonthViewPresenter(model, rootView);
  }
}
