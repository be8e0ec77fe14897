/*
 * Builds MinePresenter objects from nine providers. get() constructs the presenter from a
 * DynamicUrlModel and a DynamicUrlView. It then uses MinePresenterMembersInjector to assign seven
 * more dependencies: the four framework objects, an RxPermissions, a list of FuncModuleInfo and a
 * FuncModuleAdapter. Each call to get() reads every provider once and returns a new presenter, in
 * the same fixed order.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.DynamicUrlModel;
import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<DynamicUrlModel> modelProvider;

  private final Provider<DynamicUrlView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The RxPermissions, module list and adapter providers are the three that MinePresenter needs
   * beyond the error handler, Application, ImageLoader and AppManager.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * The list from this provider ends up in MinePresenter.funcModuleInfos. The presenter receives
   * whatever list reference the provider returns.
   */
  private final Provider<List<FuncModuleInfo>> funcModulesProvider;

  /**
   * The adapter and the module list come from separate providers. Nothing in this factory links
   * the adapter to the injected list.
   */
  private final Provider<FuncModuleAdapter> funcModuleAdapterProvider;

  /**
   * All nine providers are stored without a null check. A null one throws a NullPointerException
   * only when get() reaches it.
   */
  public MinePresenterFactory(Provider<DynamicUrlModel> modelProvider,
      Provider<DynamicUrlView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<FuncModuleInfo>> funcModulesProvider,
      Provider<FuncModuleAdapter> funcModuleAdapterProvider) {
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
    // The presenter is constructed before any field is injected. The MinePresenter constructor
    // cannot use rxPermissions, funcModuleInfos, funcModuleAdapter or the framework fields as set
    // from these providers.
    MinePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MinePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MinePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The three MinePresenter-specific fields are set after the four framework fields, each from
    // one get() call on its provider.
    MinePresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    MinePresenterMembersInjector.injectFuncModules(instance, funcModulesProvider.get());
    MinePresenterMembersInjector.injectFuncModuleAdapter(instance, funcModuleAdapterProvider.get());
    return instance;
  }

  /**
   * Static creation method whose nine parameters follow the constructor's order exactly.
   */
  public static MinePresenterFactory create(Provider<DynamicUrlModel> modelProvider,
      Provider<DynamicUrlView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<FuncModuleInfo>> funcModulesProvider,
      Provider<FuncModuleAdapter> funcModuleAdapterProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, funcModulesProvider, funcModuleAdapterProvider);
  }

  /**
   * Constructor call only. All seven field dependencies must be injected afterwards, as get()
   * does.
   */
  public static MinePresenter newInstance(DynamicUrlModel model, DynamicUrlView view) {
    return new MinePresenter(model, view);
  }
}
