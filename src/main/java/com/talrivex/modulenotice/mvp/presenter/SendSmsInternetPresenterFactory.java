package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeDetailModel2;
import com.talrivex.modulenotice.contract.SmsNoticeView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same two-stage construction, with only the four shared fields injected. Unlike the other
 * factories, it takes no permissions, list or adapter.
 */
public final class SendSmsInternetPresenterFactory implements b_2<SendSmsInternetPresenter> {
  private final a_2<NoticeDetailModel2> sendSmsRepositoryProvider;

  private final a_2<SmsNoticeView> sendSmsDataSourceProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public SendSmsInternetPresenterFactory(
      a_2<NoticeDetailModel2> sendSmsRepositoryProvider,
      a_2<SmsNoticeView> sendSmsDataSourceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.sendSmsRepositoryProvider = sendSmsRepositoryProvider;
    this.sendSmsDataSourceProvider = sendSmsDataSourceProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SendSmsInternetPresenter get() {
    // The constructor runs before the four fields below are set, so it cannot use them.
    SendSmsInternetPresenter instance = newInstance(sendSmsRepositoryProvider.get(), sendSmsDataSourceProvider.get());
    SendSmsInternetPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SendSmsInternetPresenterInjector.injectApplication(instance, applicationProvider.get());
    SendSmsInternetPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendSmsInternetPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call yields a new presenter with all six providers queried again.
    return instance;
  }

  public static SendSmsInternetPresenterFactory create(
      a_2<NoticeDetailModel2> sendSmsRepositoryProvider,
      a_2<SmsNoticeView> sendSmsDataSourceProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new SendSmsInternetPresenterFactory(sendSmsRepositoryProvider, sendSmsDataSourceProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fills in only the constructor arguments; the four injected fields stay unassigned.
   */
  public static SendSmsInternetPresenter newInstance(NoticeDetailModel2 sendSmsRepository,
      SmsNoticeView sendSmsDataSource) {
    return new SendSmsInternetPresenter(sendSmsRepository, sendSmsDataSource);
  }
}
