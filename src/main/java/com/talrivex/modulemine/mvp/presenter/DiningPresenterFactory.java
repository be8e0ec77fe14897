/*
 * Creates DiningPresenter instances for Dagger. It holds one Provider per dependency and resolves
 * them only inside get(). Each get() first builds the presenter from the model and view. It then
 * passes the presenter through DiningPresenterMembersInjector to set the error handler,
 * application, image loader, app manager, adapter and record list.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.DiningRecordListModel;
import com.talrivex.modulemine.mvp.contract.EmptyStateView;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningPresenterFactory implements Factory<DiningPresenter> {
  private final Provider<DiningRecordListModel> modelProvider;

  private final Provider<EmptyStateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DiningConsumeRecordAdapter> adapterProvider;

  private final Provider<List<DiningConsumeRecord>> recordsProvider;

  /**
   * Only stores the providers and calls none of them, so a null or failing provider surfaces later
   * as an exception from get(). Arguments are positional, with adapterProvider before
   * recordsProvider.
   */
  public DiningPresenterFactory(Provider<DiningRecordListModel> modelProvider,
      Provider<EmptyStateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DiningConsumeRecordAdapter> adapterProvider,
      Provider<List<DiningConsumeRecord>> recordsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.recordsProvider = recordsProvider;
  }

  /**
   * Returns a new presenter on every call. The providers decide whether the injected objects are
   * shared between calls.
   */
  @Override
  public DiningPresenter get() {
    // The instance has to exist before any field can be injected. The presenter's constructor
    // therefore runs while the six fields below still lack their injected values, and it cannot
    // rely on them.
    DiningPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    DiningPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DiningPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DiningPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DiningPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    DiningPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    DiningPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    return instance;
  }

  /**
   * Works the same as the constructor and takes the eight providers in the same order.
   */
  public static DiningPresenterFactory create(Provider<DiningRecordListModel> modelProvider,
      Provider<EmptyStateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DiningConsumeRecordAdapter> adapterProvider,
      Provider<List<DiningConsumeRecord>> recordsProvider) {
    return new DiningPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, recordsProvider);
  }

  /**
   * Builds a presenter from an already resolved model and view only. A caller using this directly
   * must apply the DiningPresenterMembersInjector methods itself to fill the remaining fields.
   */
  public static DiningPresenter newInstance(DiningRecordListModel model, EmptyStateView view) {
    return new DiningPresenter(model, view);
  }
}
