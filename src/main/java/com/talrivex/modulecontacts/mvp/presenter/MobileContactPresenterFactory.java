package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ContactHistoryModel;
import com.talrivex.modulecontacts.contract.PermissionTipView;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link MobileContactPresenter} from its model and view, then fills in its injected fields.
 */
public final class MobileContactPresenterFactory implements b_2<MobileContactPresenter> {
  private final a_2<ContactHistoryModel> modelProvider;

  /**
   * Despite its name, this supplies the view, the second constructor argument.
   */
  private final a_2<PermissionTipView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<Object>> listProvider;

  private final a_2<MobileContactAdapter> adapterProvider;

  /**
   * This is the only factory here that also supplies RxPermissions. Its get() runs on every
   * presenter build.
   */
  private final a_2<RxPermissions> rxPermissionsProvider;

  public MobileContactPresenterFactory(a_2<ContactHistoryModel> modelProvider,
      a_2<PermissionTipView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<MobileContactAdapter> adapterProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MobileContactPresenterFactory create(a_2<ContactHistoryModel> modelProvider,
      a_2<PermissionTipView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<Object>> listProvider, a_2<MobileContactAdapter> adapterProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
    return new MobileContactPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, listProvider, adapterProvider, rxPermissionsProvider);
  }

  public static MobileContactPresenter newInstance(ContactHistoryModel model,
      PermissionTipView view) {
    // Builds the presenter from model and view only. List, adapter and RxPermissions are set
    // later, so the constructor must not use them.
    return new MobileContactPresenter(model, view);
  }

  @Override
  public MobileContactPresenter get() {
    // Each call makes a new presenter and calls every one of the nine suppliers' get() once.
    MobileContactPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    MobileContactPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MobileContactPresenterInjector.injectApplication(instance, applicationProvider.get());
    MobileContactPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MobileContactPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    MobileContactPresenterInjector.injectList(instance, listProvider.get());
    MobileContactPresenterInjector.injectAdapter(instance, adapterProvider.get());
    // RxPermissions is set last, after construction. Only code that runs after get() returns sees
    // it.
    MobileContactPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
