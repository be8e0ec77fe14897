/*
 * Creates EditModulePresenter instances for Dagger, holding a Provider for each dependency and
 * resolving them only in get(). Each call builds the presenter from the BookModel and
 * AppListAllView. It then uses EditModulePresenterMembersInjector to set the error handler,
 * application, image loader, app manager and two FuncModuleInfo lists.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.contract.BookModel;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditModulePresenterFactory implements Factory<EditModulePresenter> {
  private final Provider<BookModel> modelProvider;

  private final Provider<AppListAllView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list stored in the presenter's appModules field through injectSelectedModules.
   */
  private final Provider<List<FuncModuleInfo>> selectedModulesProvider;

  /**
   * Supplies the list stored in allAppModules through injectModuleList. Both list providers share
   * one type, so swapping them in the constructor or create() still compiles but puts each list in
   * the other field.
   */
  private final Provider<List<FuncModuleInfo>> moduleListProvider;

  public EditModulePresenterFactory(Provider<BookModel> modelProvider,
      Provider<AppListAllView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FuncModuleInfo>> selectedModulesProvider,
      Provider<List<FuncModuleInfo>> moduleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.selectedModulesProvider = selectedModulesProvider;
    this.moduleListProvider = moduleListProvider;
  }

  /**
   * Returns a new presenter on each call. The providers decide whether the dependencies are
   * shared.
   */
  @Override
  public EditModulePresenter get() {
    // The presenter's constructor runs before any of the six fields below is set, so it cannot see
    // their injected values.
    EditModulePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    EditModulePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    EditModulePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    EditModulePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditModulePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    EditModulePresenterMembersInjector.injectSelectedModules(instance, selectedModulesProvider.get());
    EditModulePresenterMembersInjector.injectModuleList(instance, moduleListProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with selectedModulesProvider coming before moduleListProvider.
   */
  public static EditModulePresenterFactory create(Provider<BookModel> modelProvider,
      Provider<AppListAllView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<FuncModuleInfo>> selectedModulesProvider,
      Provider<List<FuncModuleInfo>> moduleListProvider) {
    return new EditModulePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, selectedModulesProvider, moduleListProvider);
  }

  /**
   * Builds a presenter without field injection, so the two lists and the other injectable fields
   * are not assigned here.
   */
  public static EditModulePresenter newInstance(BookModel model, AppListAllView rootView) {
    return new EditModulePresenter(model, rootView);
  }
}
