package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.ScheduleDateModel;
import com.talrivex.moduleattendance.contract.ScanResultView;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyAttendanceDetailPresenter per get() from eight fields, and caches nothing. Two
 * more fields than the other factories supply dataList and adapter.
 */
public final class MyAttendanceDetailPresenterFactory implements b_2<MyAttendanceDetailPresenter> {
  private final a_2<ScheduleDateModel> modelProvider;

  private final a_2<ScanResultView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  private final a_2<List<Object>> listProvider;

  private final a_2<MyAttendanceDetailAdapter> adapterProvider;

  public MyAttendanceDetailPresenterFactory(a_2<ScheduleDateModel> modelProvider,
      a_2<ScanResultView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider, a_2<List<Object>> listProvider,
      a_2<MyAttendanceDetailAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyAttendanceDetailPresenter get() {
    // All six field injections follow the constructor, so neither dataList nor adapter is usable
    // inside it.
    MyAttendanceDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Each get() fetches its own list and adapter. Whether two presenters share them depends on
    // what listProvider and adapterProvider return.
    MyAttendanceDetailPresenter_MembersInjector.injectDataList(instance, listProvider.get());
    MyAttendanceDetailPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with all eight arguments in field order.
   */
  public static MyAttendanceDetailPresenterFactory create(
      a_2<ScheduleDateModel> modelProvider, a_2<ScanResultView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<g> imageLoaderProvider,
      a_2<List<Object>> listProvider, a_2<MyAttendanceDetailAdapter> adapterProvider) {
    return new MyAttendanceDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, listProvider, adapterProvider);
  }

  /**
   * Runs only the constructor. The six injected fields, including dataList and adapter, stay
   * unset.
   */
  public static MyAttendanceDetailPresenter newInstance(ScheduleDateModel model,
      ScanResultView rootView) {
    return new MyAttendanceDetailPresenter(model, rootView);
  }
}
