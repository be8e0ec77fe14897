package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.contract.SmsNetInfoModel;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ReceiveSmsNetSubPresenter from eight providers. Model and view go through the
 * constructor, and the other six values are written into fields afterwards.
 */
public final class ReceiveSmsNetSubPresenterFactory implements b_2<ReceiveSmsNetSubPresenter> {
  private final a_2<SmsNetInfoModel> modelProvider;

  private final a_2<NoticeEmptyListView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<SmsNetInfo>> smsNetInfoListProvider;

  private final a_2<ReceiveSmsNetAdapter> adapterProvider;

  /**
   * Providers are stored without checks. A null provider only fails, with a NullPointerException,
   * when get() reaches it.
   */
  public ReceiveSmsNetSubPresenterFactory(
      a_2<SmsNetInfoModel> modelProvider,
      a_2<NoticeEmptyListView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<SmsNetInfo>> smsNetInfoListProvider,
      a_2<ReceiveSmsNetAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.smsNetInfoListProvider = smsNetInfoListProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Does the same as the constructor, as a static entry point.
   */
  public static ReceiveSmsNetSubPresenterFactory create(
      a_2<SmsNetInfoModel> modelProvider,
      a_2<NoticeEmptyListView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<SmsNetInfo>> smsNetInfoListProvider,
      a_2<ReceiveSmsNetAdapter> adapterProvider) {
    return new ReceiveSmsNetSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, smsNetInfoListProvider, adapterProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has none of the six injected fields set.
   */
  public static ReceiveSmsNetSubPresenter newInstance(SmsNetInfoModel model,
      NoticeEmptyListView view) {
    return new ReceiveSmsNetSubPresenter(model, view);
  }

  @Override
  public ReceiveSmsNetSubPresenter get() {
    // Each call builds a fresh presenter and asks each provider once, in the order written.
    // Nothing is cached here.
    ReceiveSmsNetSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are filled after construction, so the constructor cannot rely on them, and any value
    // it puts in them is overwritten.
    ReceiveSmsNetSubPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectApplication(instance, applicationProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectSmsNetInfoList(instance, smsNetInfoListProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectAdapter(instance, adapterProvider.get());
    // If any provider throws above, the partly filled presenter is never returned.
    return instance;
  }
}
