package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.VisitorModel;
import com.talrivex.modulemine.mvp.contract.VisitorView;
import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new InviteInfoPresenter. The model and view go through the
 * constructor, and six further values are then assigned to fields.
 */
public final class InviteInfoPresenterFactory implements b_2<InviteInfoPresenter> {
  private final a_2<VisitorModel> modelProvider;

  private final a_2<VisitorView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<InviteInfoAdapter> adapterProvider;

  private final a_2<List<VisitorItemBean>> recordsProvider;

  /**
   * Here the adapter comes before the records, unlike the error-record factories. The differing
   * types make a swapped argument fail to compile.
   */
  public InviteInfoPresenterFactory(a_2<VisitorModel> modelProvider,
      a_2<VisitorView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<InviteInfoAdapter> adapterProvider,
      a_2<List<VisitorItemBean>> recordsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.recordsProvider = recordsProvider;
  }

  @Override
  public InviteInfoPresenter get() {
    // Only the model and view exist during construction. The handler, application, loader,
    // manager, adapter and visitor list are assigned afterwards.
    InviteInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    InviteInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InviteInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    InviteInfoPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    InviteInfoPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    return instance;
  }

  public static InviteInfoPresenterFactory create(a_2<VisitorModel> modelProvider,
      a_2<VisitorView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<InviteInfoAdapter> adapterProvider,
      a_2<List<VisitorItemBean>> recordsProvider) {
    return new InviteInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, recordsProvider);
  }

  /**
   * The presenter returned here has none of the six injected fields set.
   */
  public static InviteInfoPresenter newInstance(VisitorModel model, VisitorView rootView) {
    return new InviteInfoPresenter(model, rootView);
  }
}
