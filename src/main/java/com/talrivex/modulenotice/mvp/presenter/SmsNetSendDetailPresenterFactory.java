/*
 * Creates SmsNetSendDetailPresenter objects from eight providers. The NoticeStatusModel and
 * NoticeListView go to the constructor. Afterwards get() sets the error handler, application,
 * image loader, app manager, a List of ContactInfo and a ReceiveContactAdapter through
 * SmsNetSendDetailPresenterMembersInjector. The constructor and create() just hold the providers.
 * Every get() call queries each provider once and returns a new presenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeStatusModel;
import com.talrivex.modulenotice.contract.NoticeListView;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsNetSendDetailPresenterFactory implements Factory<SmsNetSendDetailPresenter> {
  private final Provider<NoticeStatusModel> modelProvider;

  private final Provider<NoticeListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Provides the ImageLoader. The AppManager comes from appManagerProvider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the List of ContactInfo that ends up in the presenter's contactInfos field. What the
   * list holds depends on the provider's binding.
   */
  private final Provider<List<ContactInfo>> contactInfosProvider;

  /**
   * Supplies the ReceiveContactAdapter, which is the last value injected in get().
   */
  private final Provider<ReceiveContactAdapter> adapterProvider;

  public SmsNetSendDetailPresenterFactory(Provider<NoticeStatusModel> modelProvider,
      Provider<NoticeListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<ContactInfo>> contactInfosProvider,
      Provider<ReceiveContactAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.contactInfosProvider = contactInfosProvider;
    this.adapterProvider = adapterProvider;
  }

  public static SmsNetSendDetailPresenterFactory create(Provider<NoticeStatusModel> modelProvider,
      Provider<NoticeListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<ContactInfo>> contactInfosProvider,
      Provider<ReceiveContactAdapter> adapterProvider) {
    // Hands the eight providers to the constructor without reordering them.
    return new SmsNetSendDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, contactInfosProvider, adapterProvider);
  }

  /**
   * Runs only the constructor. The contact list, the adapter and the other four injected values
   * stay unset on a presenter made here.
   */
  public static SmsNetSendDetailPresenter newInstance(NoticeStatusModel model,
      NoticeListView rootView) {
    return new SmsNetSendDetailPresenter(model, rootView);
  }

  @Override
  public SmsNetSendDetailPresenter get() {
    // The model provider runs before the view provider, since Java evaluates arguments left to
    // right. The six inject calls below happen after construction, so the presenter's constructor
    // cannot use any of those values.
    SmsNetSendDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SmsNetSendDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SmsNetSendDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SmsNetSendDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SmsNetSendDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The contact list is assigned before the adapter. Both are in place once get() returns.
    SmsNetSendDetailPresenterMembersInjector.injectContacts(instance, contactInfosProvider.get());
    SmsNetSendDetailPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
