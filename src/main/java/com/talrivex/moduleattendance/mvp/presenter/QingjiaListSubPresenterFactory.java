/*
 * Produces QingjiaListSubPresenter objects. get() constructs one from a RecordCancelModel and a
 * VehicleStateView, then via QingjiaListSubPresenterInjector sets the four framework services and,
 * last, a List<Object> and a QingjiaListAdapter. Each call asks all eight providers again and
 * returns a separate presenter. All six assignments follow the constructor, so the list, adapter
 * and services are not in place while it runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.RecordCancelModel;
import com.talrivex.moduleattendance.contract.VehicleStateView;
import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaListSubPresenterFactory implements Factory<QingjiaListSubPresenter> {
  private final Provider<RecordCancelModel> qingjiaListModel;

  private final Provider<VehicleStateView> qingjiaListRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Supplies the List<Object> stored in the presenter's items field; this class places no limit on
   * its element types.
   */
  private final Provider<List<Object>> dataList;

  /**
   * Supplies the adapter stored in the presenter's adapter field; it comes from a different
   * provider than the list, so whether both use one list is settled where the providers are bound.
   */
  private final Provider<QingjiaListAdapter> listAdapter;

  /**
   * Takes the providers in the order create() passes them and stores them without calling any.
   */
  public QingjiaListSubPresenterFactory(Provider<RecordCancelModel> qingjiaListModelProvider,
      Provider<VehicleStateView> qingjiaListRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<QingjiaListAdapter> listAdapterProvider) {
    this.qingjiaListModel = qingjiaListModelProvider;
    this.qingjiaListRepository = qingjiaListRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
    this.dataList = dataListProvider;
    this.listAdapter = listAdapterProvider;
  }

  @Override
  public QingjiaListSubPresenter get() {
    QingjiaListSubPresenter instance =
        newPresenter(qingjiaListModel.get(), qingjiaListRepository.get());
    QingjiaListSubPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    QingjiaListSubPresenterInjector.injectApplication(instance, application.get());
    QingjiaListSubPresenterInjector.injectImageLoader(instance, imageLoader.get());
    QingjiaListSubPresenterInjector.injectAppManager(instance, appManager.get());
    // The data list and adapter are injected after the four services; their results are stored as
    // returned, with no null check.
    QingjiaListSubPresenterInjector.injectDataList(instance, dataList.get());
    QingjiaListSubPresenterInjector.injectAdapter(instance, listAdapter.get());
    return instance;
  }

  public static QingjiaListSubPresenterFactory create(
      Provider<RecordCancelModel> qingjiaListModelProvider,
      Provider<VehicleStateView> qingjiaListRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> dataListProvider,
      Provider<QingjiaListAdapter> listAdapterProvider) {
    return new QingjiaListSubPresenterFactory(qingjiaListModelProvider, qingjiaListRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, dataListProvider, listAdapterProvider);
  }

  /**
   * Constructs the presenter with only its two constructor dependencies; list, adapter and
   * services are not set by this method.
   */
  public static QingjiaListSubPresenter newPresenter(RecordCancelModel qingjiaListModel,
      VehicleStateView qingjiaListRepository) {
    return new QingjiaListSubPresenter(qingjiaListModel, qingjiaListRepository);
  }
}
