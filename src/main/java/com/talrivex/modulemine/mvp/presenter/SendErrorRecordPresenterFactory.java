package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
import com.talrivex.modulemine.mvp.contract.UserErrorListModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new SendErrorRecordPresenter. The model and view go through the
 * constructor, and the remaining six values are then assigned to fields.
 */
public final class SendErrorRecordPresenterFactory implements b_2<SendErrorRecordPresenter> {
  private final a_2<UserErrorListModel> modelProvider;

  private final a_2<ListEmptyView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<UserErrorRecord>> recordsProvider;

  private final a_2<SendErrorRecordAdapter> adapterProvider;

  /**
   * Records come before the adapter here, in create(), and in get(). Keep the orders matching,
   * although a mismatch would fail to compile because the types differ.
   */
  public SendErrorRecordPresenterFactory(a_2<UserErrorListModel> modelProvider,
      a_2<ListEmptyView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
  public SendErrorRecordPresenter get() {
    // Only the model and view are available during construction. The handler, application, loader,
    // manager, records and adapter are all assigned after the constructor returns.
    SendErrorRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SendErrorRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SendErrorRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The records list and the adapter come from separate providers. This method does not link
    // them.
    SendErrorRecordPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    SendErrorRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SendErrorRecordPresenterFactory create(a_2<UserErrorListModel> modelProvider,
      a_2<ListEmptyView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<List<UserErrorRecord>> recordsProvider,
      a_2<SendErrorRecordAdapter> adapterProvider) {
    return new SendErrorRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * The presenter returned here has none of the six injected fields set.
   */
  public static SendErrorRecordPresenter newInstance(UserErrorListModel model,
      ListEmptyView rootView) {
    return new SendErrorRecordPresenter(model, rootView);
  }
}
