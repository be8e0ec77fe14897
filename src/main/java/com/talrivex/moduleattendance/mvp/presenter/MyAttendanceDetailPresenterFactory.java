/*
 * Creates MyAttendanceDetailPresenter objects for Dagger in two phases. get() constructs the
 * presenter from a ScheduleDateModel and a ScanResultView, then fills six fields through
 * MyAttendanceDetailPresenter_MembersInjector. Besides the error handler, application, image
 * loader and app manager, it supplies a list of objects and a MyAttendanceDetailAdapter. The
 * presenter therefore receives its data list and adapter from outside instead of creating them.
 * None of the injected fields is set while the constructor runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.ScheduleDateModel;
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAttendanceDetailPresenterFactory implements Factory<MyAttendanceDetailPresenter> {
  private final Provider<ScheduleDateModel> modelProvider;

  private final Provider<ScanResultView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Typed as List<Object>, so the injected list may hold items of mixed types.
   */
  private final Provider<List<Object>> listProvider;

  private final Provider<MyAttendanceDetailAdapter> adapterProvider;

  public MyAttendanceDetailPresenterFactory(Provider<ScheduleDateModel> modelProvider,
      Provider<ScanResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<Object>> listProvider,
      Provider<MyAttendanceDetailAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyAttendanceDetailPresenter get() {
    // Model and view go through the constructor, so they are the only dependencies available from
    // construction on.
    MyAttendanceDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and adapter come from separate providers and are assigned independently, so nothing
    // in this factory ties the adapter to this particular list.
    MyAttendanceDetailPresenter_MembersInjector.injectDataList(instance, listProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Only stores the eight providers; none is queried until get().
   */
  public static MyAttendanceDetailPresenterFactory create(
      Provider<ScheduleDateModel> modelProvider, Provider<ScanResultView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<MyAttendanceDetailAdapter> adapterProvider) {
    return new MyAttendanceDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider);
  }

  /**
   * Builds a presenter without field injection, leaving dataList and adapter null along with the
   * other four injected fields.
   */
  public static MyAttendanceDetailPresenter newInstance(ScheduleDateModel model,
      ScanResultView rootView) {
    return new MyAttendanceDetailPresenter(model, rootView);
  }
}
