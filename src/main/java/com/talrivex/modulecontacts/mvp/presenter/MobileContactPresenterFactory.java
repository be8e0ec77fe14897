/*
 * Supplies MobileContactPresenter objects to Dagger. get() builds the presenter from the model and
 * view providers, then passes seven provider results to MobileContactPresenterInjector: error
 * handler, application, image loader, app manager, data list, adapter and an RxPermissions object.
 * It is the only factory in this package with a permissions dependency. Each get() call makes a
 * new presenter and queries each of the nine providers once.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactHistoryModel;
import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MobileContactPresenter} from its model and view, then fills in its injected fields.
 */
public final class MobileContactPresenterFactory implements Factory<MobileContactPresenter> {
  private final Provider<ContactHistoryModel> modelProvider;

  private final Provider<PermissionTipView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<Object>> listProvider;

  private final Provider<MobileContactAdapter> adapterProvider;

  /**
   * Supplies the RxPermissions object for the presenter; it is injected last, after the list and
   * the adapter.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * The nine providers are stored unchecked; a null one surfaces only when get() calls it.
   */
  public MobileContactPresenterFactory(Provider<ContactHistoryModel> modelProvider,
      Provider<PermissionTipView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<MobileContactAdapter> adapterProvider,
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
   * Static shortcut for the constructor, with an identical parameter order.
   */
  public static MobileContactPresenterFactory create(Provider<ContactHistoryModel> modelProvider,
      Provider<PermissionTipView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider, Provider<MobileContactAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MobileContactPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider, rxPermissionsProvider);
  }

  /**
   * Direct construction without injection: the seven injected fields, including the permissions
   * object, are left unset on the result.
   */
  public static MobileContactPresenter newInstance(ContactHistoryModel model,
      PermissionTipView view) {
    return new MobileContactPresenter(model, view);
  }

  @Override
  public MobileContactPresenter get() {
    // Constructor arguments are resolved before any field is injected, so the presenter's
    // constructor runs without the seven injected dependencies.
    MobileContactPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MobileContactPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MobileContactPresenterInjector.injectApplication(instance, applicationProvider.get());
    MobileContactPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MobileContactPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    MobileContactPresenterInjector.injectList(instance, listProvider.get());
    MobileContactPresenterInjector.injectAdapter(instance, adapterProvider.get());
    // Injected after the other six fields; since each setter writes one distinct field, reordering
    // these calls would not change the finished presenter.
    MobileContactPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
