package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.mvp.contract.UserErrorRecordModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new SendErrorRecordTabPresenter. The model and view go through the
 * constructor, and six more values are then assigned to fields.
 */
public final class SendErrorRecordTabPresenterFactory implements b_2<SendErrorRecordTabPresenter> {
  private final a_2<UserErrorRecordModel> modelProvider;

  private final a_2<EmptyStateView2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<UserErrorRecord>> recordsProvider;

  private final a_2<SendErrorRecordAdapter> adapterProvider;

  /**
   * Parameter order here must match create(). Records come before the adapter, as in the other
   * error-record factories.
   */
  public SendErrorRecordTabPresenterFactory(a_2<UserErrorRecordModel> modelProvider,
      a_2<EmptyStateView2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<List<UserErrorRecord>> recordsProvider,
      a_2<SendErrorRecordAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.recordsProvider = recordsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SendErrorRecordTabPresenter get() {
    // The constructor runs before any of the six fields below is assigned, so it must rely only on
    // the model and view.
    SendErrorRecordTabPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Records and adapter come from separate providers. Any link between the list and the adapter
    // is made outside this factory.
    SendErrorRecordTabPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SendErrorRecordTabPresenterFactory create(
      a_2<UserErrorRecordModel> modelProvider, a_2<EmptyStateView2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider,
      a_2<List<UserErrorRecord>> recordsProvider,
      a_2<SendErrorRecordAdapter> adapterProvider) {
    return new SendErrorRecordTabPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * The presenter returned here has none of the six injected fields set.
   */
  public static SendErrorRecordTabPresenter newInstance(UserErrorRecordModel model,
      EmptyStateView2 rootView) {
    return new SendErrorRecordTabPresenter(model, rootView);
  }
}
