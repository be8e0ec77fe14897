package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.contract.BookModel;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new EditModulePresenter. The model and view go through the
 * constructor, and six further values are then assigned to fields.
 */
public final class EditModulePresenterFactory implements b_2<EditModulePresenter> {
  private final a_2<BookModel> modelProvider;

  private final a_2<AppListAllView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<FuncModuleInfo>> selectedModulesProvider;

  private final a_2<List<FuncModuleInfo>> moduleListProvider;

  /**
   * selectedModulesProvider and moduleListProvider share a type. Swapping them here, in create(),
   * or at a call site compiles and silently exchanges the two lists.
   */
  public EditModulePresenterFactory(a_2<BookModel> modelProvider,
      a_2<AppListAllView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<FuncModuleInfo>> selectedModulesProvider,
      a_2<List<FuncModuleInfo>> moduleListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.selectedModulesProvider = selectedModulesProvider;
    this.moduleListProvider = moduleListProvider;
  }

  @Override
  public EditModulePresenter get() {
    // The constructor runs before any field below is set, so it cannot use the handler,
    // application, loader, manager or either module list.
    EditModulePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    EditModulePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    EditModulePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    EditModulePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditModulePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The selected-modules provider feeds appModules and the module-list provider feeds
    // allAppModules. Whether both return the same list depends on whoever supplies them.
    EditModulePresenterMembersInjector.injectSelectedModules(instance, selectedModulesProvider.get());
    EditModulePresenterMembersInjector.injectModuleList(instance, moduleListProvider.get());
    return instance;
  }

  public static EditModulePresenterFactory create(a_2<BookModel> modelProvider,
      a_2<AppListAllView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<FuncModuleInfo>> selectedModulesProvider,
      a_2<List<FuncModuleInfo>> moduleListProvider) {
    return new EditModulePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, selectedModulesProvider, moduleListProvider);
  }

  /**
   * This returns a presenter whose six injected fields are still unset.
   */
  public static EditModulePresenter newInstance(BookModel model, AppListAllView rootView) {
    return new EditModulePresenter(model, rootView);
  }
}
