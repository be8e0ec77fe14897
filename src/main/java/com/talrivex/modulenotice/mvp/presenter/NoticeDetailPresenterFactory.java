/*
 * Builds NoticeDetailPresenter objects for Dagger. It holds nine providers, and on each get() it
 * asks the model and view providers for the constructor arguments. It then pulls the seven
 * remaining dependencies and hands them to NoticeDetailPresenterMembersInjector, which writes them
 * into the new presenter's fields. The static create method wraps the constructor, so the factory
 * can be built from providers alone, and newInstance is the single place the presenter constructor
 * is called.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeDetailModel3;
import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于 {@link NoticeDetailPresenter} #get() 提供实例
 * <p>
 * ================================================
 */
public final class NoticeDetailPresenterFactory implements Factory<NoticeDetailPresenter> {
  private final Provider<NoticeDetailModel3> modelProvider;

  private final Provider<NoticeDetailView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Supplies the contact list that injectDataList stores in the presenter's filteredContactList
   * field.
   */
  private final Provider<List<NoticeDetailInfo.ContactListBean>> dataListProvider;

  /**
   * Supplies the adapter that injectAdapter stores in the presenter's readedMemberAdapter field.
   */
  private final Provider<ReadedMemberAdapter> adapterProvider;

  /**
   * Only stores the providers. None is called here, so every dependency is resolved when get()
   * runs.
   */
  public NoticeDetailPresenterFactory(
      Provider<NoticeDetailModel3> modelProvider,
      Provider<NoticeDetailView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<NoticeDetailInfo.ContactListBean>> dataListProvider,
      Provider<ReadedMemberAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.dataListProvider = dataListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public NoticeDetailPresenter get() {
    // The constructor runs before any injection below, so while it runs, this factory has not yet
    // set the error handler, application, image loader, app manager, permissions, list or adapter.
    NoticeDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Each provider is read once per get(), in this order. Whether two presenters share an adapter
    // or a list depends on what the providers return on each call.
    NoticeDetailPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    NoticeDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoticeDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoticeDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    NoticeDetailPresenterMembersInjector.injectRxPermissions(
        instance, rxPermissionsProvider.get());
    NoticeDetailPresenterMembersInjector.injectDataList(instance, dataListProvider.get());
    NoticeDetailPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Takes the nine providers in constructor order and returns a fresh factory. No presenter is
   * built until get() is called.
   */
  public static NoticeDetailPresenterFactory create(
      Provider<NoticeDetailModel3> modelProvider,
      Provider<NoticeDetailView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<NoticeDetailInfo.ContactListBean>> dataListProvider,
      Provider<ReadedMemberAdapter> adapterProvider) {
    return new NoticeDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider,
        dataListProvider,
        adapterProvider);
  }

  /**
   * Calls the two-argument constructor with no injection, so a presenter made here lacks the seven
   * fields that get() fills in.
   */
  public static NoticeDetailPresenter newInstance(NoticeDetailModel3 model,
      NoticeDetailView2 rootView) {
    return new NoticeDetailPresenter(model, rootView);
  }
}
