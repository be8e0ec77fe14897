/*
 * Fills the six CarInfoListPresenter fields set after construction: Application, list of
 * VechicleInfoBean, error handler, adapter, ImageLoader and AppManager. Each has its own static
 * method doing one direct assignment. Method order here does not matter, since the factory decides
 * the call order. No method checks for null, and each replaces whatever the field held.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.VehiclleListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarInfoListPresenterInjector {
  public static void injectApplication(CarInfoListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Stores the list reference itself, so the presenter works on the same List object as any other
   * holder of that reference.
   */
  public static void injectVehicleList(CarInfoListPresenter instance,
      List<VechicleInfoBean> vehicleList) {
    instance.vehicleList = vehicleList;
  }

  public static void injectErrorHandler(CarInfoListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAdapter(CarInfoListPresenter instance,
      VehiclleListAdapter vehicleAdapter) {
    instance.vehicleAdapter = vehicleAdapter;
  }

  public static void injectImageLoader(CarInfoListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CarInfoListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
