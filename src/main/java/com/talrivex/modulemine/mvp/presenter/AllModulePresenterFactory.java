package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.contract.MineDataModel;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Two providers share the type List<FuncModuleInfo>, so only their position tells them apart.
 */
public final class AllModulePresenterFactory implements b_2<AllModulePresenter> {
  private final a_2<MineDataModel> modelProvider;

  private final a_2<AppListView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<FuncModuleInfo>> funcModulesProvider;

  private final a_2<List<FuncModuleInfo>> pinnedModulesProvider;

  /**
   * funcModulesProvider comes before pinnedModulesProvider here and in create(). Swapping them
   * still compiles and silently exchanges the two lists.
   */
  public AllModulePresenterFactory(a_2<MineDataModel> modelProvider,
      a_2<AppListView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<List<FuncModuleInfo>> funcModulesProvider,
      a_2<List<FuncModuleInfo>> pinnedModulesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.funcModulesProvider = funcModulesProvider;
    this.pinnedModulesProvider = pinnedModulesProvider;
  }

  @Override
  public AllModulePresenter get() {
    // New presenter per call; every provider is asked again. Model and view go to the constructor,
    // and six fields follow.
    AllModulePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AllModulePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AllModulePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AllModulePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AllModulePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // funcModules ends up in appList and pinnedModules in appListAll.
    AllModulePresenterMembersInjector.injectFuncModules(instance, funcModulesProvider.get());
    AllModulePresenterMembersInjector.injectPinnedModules(instance, pinnedModulesProvider.get());
    return instance;
  }

  /**
   * Argument order mirrors the constructor, including the two same-typed list providers.
   */
  public static AllModulePresenterFactory create(a_2<MineDataModel> modelProvider,
      a_2<AppListView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<List<FuncModuleInfo>> funcModulesProvider,
      a_2<List<FuncModuleInfo>> pinnedModulesProvider) {
    return new AllModulePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, funcModulesProvider, pinnedModulesProvider);
  }

  /**
   * No field injection: both lists and the four shared fields remain unset.
   */
  public static AllModulePresenter newInstance(MineDataModel model, AppListView view) {
    return new AllModulePresenter(model, view);
  }
}
