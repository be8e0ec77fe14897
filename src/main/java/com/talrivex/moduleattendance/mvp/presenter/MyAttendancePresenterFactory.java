/*
 * Creates MyAttendancePresenter instances for Dagger's Factory interface. The model and view go
 * through the constructor. get then hands the error handler, application, image loader, app
 * manager, a list of strings and a MyAttendanceAdapter to MyAttendancePresenterInjector, which
 * writes them into the presenter's fields. Each get call asks all eight stored providers again, so
 * whether two presenters share a list or an adapter depends on how those providers are bound.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.CarRecordView;
import com.talrivex.moduleattendance.contract.DateModel;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAttendancePresenterFactory implements Factory<MyAttendancePresenter> {
  private final Provider<DateModel> modelProvider;

  private final Provider<CarRecordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The string list and the adapter come from separate providers, so nothing here makes the
   * adapter hold the same list instance that the presenter receives.
   */
  private final Provider<List<String>> listProvider;

  private final Provider<MyAttendanceAdapter> adapterProvider;

  /**
   * Stores the eight providers unchecked, and a null one fails only when get reaches it.
   */
  public MyAttendancePresenterFactory(Provider<DateModel> modelProvider,
      Provider<CarRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<String>> listProvider,
      Provider<MyAttendanceAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MyAttendancePresenterFactory create(Provider<DateModel> modelProvider,
      Provider<CarRecordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<String>> listProvider,
      Provider<MyAttendanceAdapter> adapterProvider) {
    return new MyAttendancePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Builds the presenter from model and view alone, so the six fields set in get stay unset here.
   */
  public static MyAttendancePresenter newInstance(DateModel model, CarRecordView view) {
    return new MyAttendancePresenter(model, view);
  }

  @Override
  public MyAttendancePresenter get() {
    // Setter calls follow construction, so the presenter's constructor sees none of these six
    // values.
    MyAttendancePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyAttendancePresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    MyAttendancePresenterInjector.setApplication(instance, applicationProvider.get());
    MyAttendancePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    MyAttendancePresenterInjector.setAppManager(instance, appManagerProvider.get());
    // The list is stored in the presenter's dataList field.
    MyAttendancePresenterInjector.setList(instance, listProvider.get());
    MyAttendancePresenterInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }
}
