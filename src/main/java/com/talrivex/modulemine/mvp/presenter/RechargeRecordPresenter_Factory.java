/*
 * Builds RechargeRecordPresenter objects for Dagger. The factory holds eight providers and
 * resolves them only inside get(). The RechargeRecordModel2 and TimeFilterView go to the
 * constructor via newInstance. Six more values are then assigned through
 * RechargeRecordPresenter_MembersInjector: the four framework objects, a RechargerRecordeAdapter
 * and a List of RechargeItemBean. Since assignment follows construction, none of those six fields
 * can be used from within the presenter's constructor.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.RechargeRecordModel2;
import com.talrivex.modulemine.mvp.contract.TimeFilterView;
import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  /**
   * Gives the RechargeRecordModel2 passed as the first constructor argument.
   */
  private final Provider<RechargeRecordModel2> repositoryProvider;

  /**
   * Gives the TimeFilterView passed as the second constructor argument, rootView.
   */
  private final Provider<TimeFilterView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the adapter that injectAdapter stores in the presenter's adapter field.
   */
  private final Provider<RechargerRecordeAdapter> adapterProvider;

  /**
   * Supplies the item list; injectItems stores it in the presenter's field named records.
   */
  private final Provider<List<RechargeItemBean>> itemsProvider;

  /**
   * Stores each provider reference unchanged, with no calls and no null checks.
   */
  public RechargeRecordPresenter_Factory(
      Provider<RechargeRecordModel2> repositoryProvider,
      Provider<TimeFilterView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RechargerRecordeAdapter> adapterProvider,
      Provider<List<RechargeItemBean>> itemsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.itemsProvider = itemsProvider;
  }

  public static RechargeRecordPresenter_Factory create(
      Provider<RechargeRecordModel2> repositoryProvider,
      Provider<TimeFilterView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RechargerRecordeAdapter> adapterProvider,
      Provider<List<RechargeItemBean>> itemsProvider) {
    return new RechargeRecordPresenter_Factory(
        repositoryProvider,
        modelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        adapterProvider,
        itemsProvider);
  }

  /**
   * Skips member injection, so a presenter made here has null adapter, records and framework
   * fields until someone assigns them.
   */
  public static RechargeRecordPresenter newInstance(
      RechargeRecordModel2 model, TimeFilterView rootView) {
    return new RechargeRecordPresenter(model, rootView);
  }

  @Override
  public RechargeRecordPresenter get() {
    // Model and view are resolved before anything else; if either provider throws, no presenter is
    // created and no other provider is called.
    RechargeRecordPresenter instance =
        newInstance(repositoryProvider.get(), modelProvider.get());
    RechargeRecordPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    RechargeRecordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RechargeRecordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RechargeRecordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapter and the item list come from independent providers, so this factory does not tie
    // them together.
    RechargeRecordPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    // The last of eight provider calls per get(); the presenter is complete only after this line.
    RechargeRecordPresenter_MembersInjector.injectItems(instance, itemsProvider.get());
    return instance;
  }
}
