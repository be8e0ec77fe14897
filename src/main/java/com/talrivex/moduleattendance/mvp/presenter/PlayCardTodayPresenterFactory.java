/*
 * Builds PlayCardTodayPresenter instances for Dagger's Factory interface. The model and view go
 * through the constructor. get then passes the error handler, application, image loader, app
 * manager, a list of PlayCardRecord, a PlayCardRecordAdapter and an RxPermissions instance to
 * PlayCardTodayPresenterInjector, which stores them in the presenter. The nine providers are held
 * from construction, and every get call queries each one again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.AttendanceStateModel;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayCardTodayPresenterFactory implements
    Factory<PlayCardTodayPresenter> {
  private final Provider<AttendanceStateModel> modelProvider;

  private final Provider<AttendanceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The record list and the adapter come from independent providers, so any sharing of one list
   * between them depends on the bindings behind those providers, not on this class.
   */
  private final Provider<List<PlayCardRecord>> listProvider;

  private final Provider<PlayCardRecordAdapter> adapterProvider;

  /**
   * The permission helper is supplied like the other field dependencies, after construction.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Stores all nine providers as given; a null one fails only when get reaches it.
   */
  public PlayCardTodayPresenterFactory(Provider<AttendanceStateModel> modelProvider,
      Provider<AttendanceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<PlayCardRecord>> listProvider,
      Provider<PlayCardRecordAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Static form of the constructor with the same parameter order.
   */
  public static PlayCardTodayPresenterFactory create(
      Provider<AttendanceStateModel> modelProvider,
      Provider<AttendanceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<PlayCardRecord>> listProvider,
      Provider<PlayCardRecordAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new PlayCardTodayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider, rxPermissionsProvider);
  }

  /**
   * Calls the constructor only, so the seven fields set in get stay unset on the result.
   */
  public static PlayCardTodayPresenter newInstance(AttendanceStateModel model,
      AttendanceView view) {
    return new PlayCardTodayPresenter(model, view);
  }

  @Override
  public PlayCardTodayPresenter get() {
    // The providers are queried in this order, model and view first for the constructor. The seven
    // setters follow, so none of their values exist while the constructor runs.
    PlayCardTodayPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PlayCardTodayPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    PlayCardTodayPresenterInjector.setApplication(instance, applicationProvider.get());
    PlayCardTodayPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    PlayCardTodayPresenterInjector.setAppManager(instance, appManagerProvider.get());
    // The list is stored in the presenter's records field, and the adapter in its recordAdapter
    // field.
    PlayCardTodayPresenterInjector.setList(instance, listProvider.get());
    PlayCardTodayPresenterInjector.setAdapter(instance, adapterProvider.get());
    PlayCardTodayPresenterInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
