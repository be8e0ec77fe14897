/*
 * Builds CarInfoListPresenter objects. get() constructs the presenter from a ScanModel and a
 * VehicleButtonView, then sets six more fields through CarInfoListPresenterInjector: the four
 * framework services plus a list of VechicleInfoBean and a VehiclleListAdapter. All eight
 * providers are asked again on each call. All six assignments follow the constructor, so none of
 * those values is in place while the constructor runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ScanModel;
import com.talrivex.moduleattendance.contract.VehicleButtonView;
import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarInfoListPresenterFactory implements Factory<CarInfoListPresenter> {
  private final Provider<ScanModel> carInfoListModel;

  private final Provider<VehicleButtonView> carInfoListRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Supplies the VechicleInfoBean list stored in the presenter's vehicleList field.
   */
  private final Provider<List<VechicleInfoBean>> vehicleList;

  /**
   * Supplies the adapter stored in vehicleAdapter; it comes from a separate provider from the
   * list, so any link between the two is made where these providers are bound, not here.
   */
  private final Provider<VehiclleListAdapter> vehicleAdapter;

  /**
   * Argument order matters: the two constructor dependencies first, then the four services, then
   * list and adapter, matching create().
   */
  public CarInfoListPresenterFactory(Provider<ScanModel> carInfoListModelProvider,
      Provider<VehicleButtonView> carInfoListRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<VechicleInfoBean>> vehicleListProvider,
      Provider<VehiclleListAdapter> vehicleAdapterProvider) {
    this.carInfoListModel = carInfoListModelProvider;
    this.carInfoListRepository = carInfoListRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
    this.vehicleList = vehicleListProvider;
    this.vehicleAdapter = vehicleAdapterProvider;
  }

  @Override
  public CarInfoListPresenter get() {
    // A new presenter per call; the list and adapter it receives are whatever those providers
    // return on this call.
    CarInfoListPresenter instance = newPresenter(carInfoListModel.get(), carInfoListRepository.get());
    CarInfoListPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    CarInfoListPresenterInjector.injectApplication(instance, application.get());
    CarInfoListPresenterInjector.injectImageLoader(instance, imageLoader.get());
    CarInfoListPresenterInjector.injectAppManager(instance, appManager.get());
    // List and adapter are set last, after the four services; each setter stores the provider's
    // result as is, with no null check.
    CarInfoListPresenterInjector.injectVehicleList(instance, vehicleList.get());
    CarInfoListPresenterInjector.injectAdapter(instance, vehicleAdapter.get());
    return instance;
  }

  public static CarInfoListPresenterFactory create(Provider<ScanModel> carInfoListModelProvider,
      Provider<VehicleButtonView> carInfoListRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<VechicleInfoBean>> vehicleListProvider,
      Provider<VehiclleListAdapter> vehicleAdapterProvider) {
    return new CarInfoListPresenterFactory(carInfoListModelProvider, carInfoListRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, vehicleListProvider, vehicleAdapterProvider);
  }

  /**
   * Constructs the presenter only; it sets none of the six injected fields, including the list and
   * adapter.
   */
  public static CarInfoListPresenter newPresenter(ScanModel carInfoListModel,
      VehicleButtonView carInfoListRepository) {
    return new CarInfoListPresenter(carInfoListModel, carInfoListRepository);
  }
}
