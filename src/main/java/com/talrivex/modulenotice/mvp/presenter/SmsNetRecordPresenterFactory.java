/*
 * Builds SmsNetRecordPresenter objects from eight providers. The constructor receives the
 * SmsNetListModel and NoticeEmptyView. get() then sets six more fields through
 * SmsNetRecordPresenterMembersInjector: error handler, application, image loader, app manager, a
 * list of SmsNetInfo and a SendSmsNetAdapter. The constructor and create() only store providers,
 * and each provider is asked for a value once per get() call.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeEmptyView;
import com.talrivex.modulenotice.contract.SmsNetListModel;
import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsNetRecordPresenterFactory implements Factory<SmsNetRecordPresenter> {
  private final Provider<SmsNetListModel> modelProvider;

  private final Provider<NoticeEmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This provider supplies the ImageLoader, which ends up in the presenter's imageLoader field.
   * appManagerProvider supplies the AppManager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the List of SmsNetInfo that get() stores on the presenter. What list comes back, and
   * whether it is shared, is decided by the provider's binding, not here.
   */
  private final Provider<List<SmsNetInfo>> smsNetInfoListProvider;

  /**
   * Supplies the SendSmsNetAdapter, which is injected last in get().
   */
  private final Provider<SendSmsNetAdapter> adapterProvider;

  public SmsNetRecordPresenterFactory(Provider<SmsNetListModel> modelProvider,
      Provider<NoticeEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<SmsNetInfo>> smsNetInfoListProvider,
      Provider<SendSmsNetAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.smsNetInfoListProvider = smsNetInfoListProvider;
    this.adapterProvider = adapterProvider;
  }

  public static SmsNetRecordPresenterFactory create(Provider<SmsNetListModel> modelProvider,
      Provider<NoticeEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<SmsNetInfo>> smsNetInfoListProvider,
      Provider<SendSmsNetAdapter> adapterProvider) {
    // Forwards all eight providers to the constructor in the same order.
    return new SmsNetRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, smsNetInfoListProvider, adapterProvider);
  }

  /**
   * Only constructs the presenter. None of the six values injected by get(), including the list
   * and the adapter, are set on a presenter built here.
   */
  public static SmsNetRecordPresenter newInstance(SmsNetListModel model, NoticeEmptyView rootView) {
    return new SmsNetRecordPresenter(model, rootView);
  }

  @Override
  public SmsNetRecordPresenter get() {
    // Arguments are evaluated left to right, so the model is fetched before the view. All six
    // injections come after the constructor returns, so the constructor cannot use the list or the
    // adapter.
    SmsNetRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SmsNetRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SmsNetRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SmsNetRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SmsNetRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list is stored before the adapter is. Both are set by the time get() returns, in the
    // order shown.
    SmsNetRecordPresenterMembersInjector.injectSmsNetInfos(instance, smsNetInfoListProvider.get());
    SmsNetRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
