/*
 * Builds ReceiveSmsNetSubPresenter instances from eight providers. get() passes a SmsNetInfoModel
 * and a NoticeEmptyListView to the constructor through newInstance. It then fetches the error
 * handler, application, image loader, app manager, a List<SmsNetInfo> and a ReceiveSmsNetAdapter,
 * and writes each into the new presenter through ReceiveSmsNetSubPresenterInjector. Each get()
 * call constructs a new presenter and asks every provider again, in a fixed order.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.contract.SmsNetInfoModel;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReceiveSmsNetSubPresenterFactory implements Factory<ReceiveSmsNetSubPresenter> {
  private final Provider<SmsNetInfoModel> modelProvider;

  private final Provider<NoticeEmptyListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the SmsNetInfo list that the injector stores in the presenter's smsList field.
   */
  private final Provider<List<SmsNetInfo>> smsNetInfoListProvider;

  /**
   * Supplies the adapter that is stored in the presenter's adapter field. It is the last value
   * injected, after the list.
   */
  private final Provider<ReceiveSmsNetAdapter> adapterProvider;

  public ReceiveSmsNetSubPresenterFactory(
      Provider<SmsNetInfoModel> modelProvider,
      Provider<NoticeEmptyListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<SmsNetInfo>> smsNetInfoListProvider,
      Provider<ReceiveSmsNetAdapter> adapterProvider) {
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
   * Wraps the providers without calling any of them, so nothing is resolved until get() runs.
   */
  public static ReceiveSmsNetSubPresenterFactory create(
      Provider<SmsNetInfoModel> modelProvider,
      Provider<NoticeEmptyListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<SmsNetInfo>> smsNetInfoListProvider,
      Provider<ReceiveSmsNetAdapter> adapterProvider) {
    return new ReceiveSmsNetSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, smsNetInfoListProvider, adapterProvider);
  }

  /**
   * This path uses the constructor only. The list, the adapter and the other four injected fields
   * are not set here, so callers must inject them before the presenter uses them.
   */
  public static ReceiveSmsNetSubPresenter newInstance(SmsNetInfoModel model,
      NoticeEmptyListView view) {
    return new ReceiveSmsNetSubPresenter(model, view);
  }

  @Override
  public ReceiveSmsNetSubPresenter get() {
    // The model comes before the view because arguments are evaluated left to right. If either
    // provider throws, no field is injected.
    ReceiveSmsNetSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectApplication(instance, applicationProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list is set before the adapter, so by the time the adapter field is written, smsList
    // already holds the provided list.
    ReceiveSmsNetSubPresenterInjector.injectSmsNetInfoList(instance, smsNetInfoListProvider.get());
    ReceiveSmsNetSubPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
