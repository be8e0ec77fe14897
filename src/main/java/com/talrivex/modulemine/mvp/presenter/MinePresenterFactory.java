package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.DynamicUrlModel;
import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Three more dependencies than the plain presenter factories: permissions, the module list and its
 * adapter, all set as fields.
 */
public final class MinePresenterFactory implements b_2<MinePresenter> {
  private final a_2<DynamicUrlModel> modelProvider;

  private final a_2<DynamicUrlView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  private final a_2<List<FuncModuleInfo>> funcModulesProvider;

  private final a_2<FuncModuleAdapter> funcModuleAdapterProvider;

  /**
   * Nine providers, stored without checks; a null one only fails when get() reaches it.
   */
  public MinePresenterFactory(a_2<DynamicUrlModel> modelProvider,
      a_2<DynamicUrlView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<RxPermissions> rxPermissionsProvider,
      a_2<List<FuncModuleInfo>> funcModulesProvider,
      a_2<FuncModuleAdapter> funcModuleAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.funcModulesProvider = funcModulesProvider;
    this.funcModuleAdapterProvider = funcModuleAdapterProvider;
  }

  @Override
  public MinePresenter get() {
    // A new presenter each call; model, then view, are fetched for the constructor.
    MinePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MinePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MinePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Injected after the base four, in declaration order; none of these is available in the
    // MinePresenter constructor.
    MinePresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // The module list and the adapter come from separate providers. Whether the adapter shows this
    // same list depends on those providers, not on this factory.
    MinePresenterMembersInjector.injectFuncModules(instance, funcModulesProvider.get());
    MinePresenterMembersInjector.injectFuncModuleAdapter(instance, funcModuleAdapterProvider.get());
    return instance;
  }

  public static MinePresenterFactory create(a_2<DynamicUrlModel> modelProvider,
      a_2<DynamicUrlView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<RxPermissions> rxPermissionsProvider,
      a_2<List<FuncModuleInfo>> funcModulesProvider,
      a_2<FuncModuleAdapter> funcModuleAdapterProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, funcModulesProvider, funcModuleAdapterProvider);
  }

  /**
   * Constructor only; all seven injected fields stay unset.
   */
  public static MinePresenter newInstance(DynamicUrlModel model, DynamicUrlView view) {
    return new MinePresenter(model, view);
  }
}
