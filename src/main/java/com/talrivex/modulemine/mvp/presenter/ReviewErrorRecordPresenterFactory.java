package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.mvp.contract.UserErrorModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() call builds a new ReviewErrorRecordPresenter. The model and view go through the
 * constructor, and six more values are then assigned to fields.
 */
public final class ReviewErrorRecordPresenterFactory implements b_2<ReviewErrorRecordPresenter> {
  private final a_2<UserErrorModel> modelProvider;

  private final a_2<RecordEmptyView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<UserErrorRecord>> recordsProvider;

  private final a_2<SendErrorRecordAdapter> adapterProvider;

  /**
   * Records come before the adapter in this list, which is the reverse of the dining factory.
   * Since the types differ, a mismatched call does not compile.
   */
  public ReviewErrorRecordPresenterFactory(a_2<UserErrorModel> modelProvider,
      a_2<RecordEmptyView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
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
  public ReviewErrorRecordPresenter get() {
    // The constructor sees only the model and view. The handler, application, loader, manager,
    // records and adapter are all still unset while it runs.
    ReviewErrorRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The records list and the adapter come from separate providers. Nothing in this method
    // connects the two.
    ReviewErrorRecordPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ReviewErrorRecordPresenterFactory create(a_2<UserErrorModel> modelProvider,
      a_2<RecordEmptyView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<List<UserErrorRecord>> recordsProvider,
      a_2<SendErrorRecordAdapter> adapterProvider) {
    return new ReviewErrorRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * The presenter returned here has none of the six injected fields set.
   */
  public static ReviewErrorRecordPresenter newInstance(UserErrorModel model, RecordEmptyView view) {
    return new ReviewErrorRecordPresenter(model, view);
  }
}
