package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicModelContract;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicView;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkDynamicPresenter_Factory implements Factory<WorkDynamicPresenter> {
  private final Provider<WorkDynamicModelContract> modelProvider;

  private final Provider<WorkDynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<WorkPlan.RowsBean>> rowsProvider;

  private final Provider<WorkDynamicAdapter> adapterProvider;

  public WorkDynamicPresenter_Factory(
      Provider<WorkDynamicModelContract> modelProvider,
      Provider<WorkDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<WorkPlan.RowsBean>> rowsProvider,
      Provider<WorkDynamicAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rowsProvider = rowsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public WorkDynamicPresenter get() {
    WorkDynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WorkDynamicPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WorkDynamicPresenterInjector.injectApplication(instance, applicationProvider.get());
    WorkDynamicPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WorkDynamicPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    WorkDynamicPresenterInjector.injectRows(instance, rowsProvider.get());
    WorkDynamicPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static WorkDynamicPresenter_Factory create(
      Provider<WorkDynamicModelContract> modelProvider,
      Provider<WorkDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<WorkPlan.RowsBean>> rowsProvider,
      Provider<WorkDynamicAdapter> adapterProvider) {
    return new WorkDynamicPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rowsProvider, adapterProvider);
  }

  public static WorkDynamicPresenter newInstance(
      WorkDynamicModelContract model, WorkDynamicView view) {
    return new WorkDynamicPresenter(model, view);
  }
}
