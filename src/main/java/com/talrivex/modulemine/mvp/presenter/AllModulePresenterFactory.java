/*
 * Builds AllModulePresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the two-argument constructor. It then takes six more dependencies
 * and hands each one to AllModulePresenterMembersInjector, which writes them into the presenter's
 * fields. The providers are stored at construction and read only inside get(), so each get() call
 * makes a new presenter and calls get() once on every provider.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.contract.MineDataModel;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllModulePresenterFactory implements Factory<AllModulePresenter> {
  private final Provider<MineDataModel> modelProvider;

  private final Provider<AppListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * This provider and pinnedModulesProvider share the type Provider<List<FuncModuleInfo>>, so the
   * compiler cannot catch them being passed in swapped order. This one feeds the field appList;
   * the next one feeds appListAll.
   */
  private final Provider<List<FuncModuleInfo>> funcModulesProvider;

  private final Provider<List<FuncModuleInfo>> pinnedModulesProvider;

  public AllModulePresenterFactory(Provider<MineDataModel> modelProvider,
      Provider<AppListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<FuncModuleInfo>> funcModulesProvider,
      Provider<List<FuncModuleInfo>> pinnedModulesProvider) {
    // The providers are stored as given, with no null check. A null provider only fails with a
    // NullPointerException later, when get() calls it.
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
    // Constructor injection comes first and field injection follows. While the AllModulePresenter
    // constructor runs, none of the six field dependencies has been assigned from these providers
    // yet.
    AllModulePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AllModulePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AllModulePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AllModulePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AllModulePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The two module lists are assigned last, after the framework objects. Each comes from its own
    // provider, so appList and appListAll are two separate results even when both providers hand
    // back equal contents.
    AllModulePresenterMembersInjector.injectFuncModules(instance, funcModulesProvider.get());
    AllModulePresenterMembersInjector.injectPinnedModules(instance, pinnedModulesProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same eight providers in the same order as the constructor.
   * Arguments seven and eight decide which list becomes appList and which becomes appListAll.
   */
  public static AllModulePresenterFactory create(Provider<MineDataModel> modelProvider,
      Provider<AppListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<FuncModuleInfo>> funcModulesProvider,
      Provider<List<FuncModuleInfo>> pinnedModulesProvider) {
    return new AllModulePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, funcModulesProvider, pinnedModulesProvider);
  }

  /**
   * Runs the constructor alone and injects no fields. A caller that uses this directly must still
   * call the six inject methods, as get() does.
   */
  public static AllModulePresenter newInstance(MineDataModel model, AppListView view) {
    return new AllModulePresenter(model, view);
  }
}
