/*
 * Creates ReviewErrorRecordPresenter instances for Dagger, holding a Provider per dependency and
 * resolving them only in get(). Each call builds the presenter from the UserErrorModel and
 * RecordEmptyView. It then sets six fields through ReviewErrorRecordPresenterMembersInjector:
 * error handler, application, image loader, app manager, record list and SendErrorRecordAdapter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.mvp.contract.UserErrorModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReviewErrorRecordPresenterFactory implements Factory<ReviewErrorRecordPresenter> {
  private final Provider<UserErrorModel> modelProvider;

  private final Provider<RecordEmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the UserErrorRecord list stored in the presenter's records field.
   */
  private final Provider<List<UserErrorRecord>> recordsProvider;

  /**
   * Supplies the SendErrorRecordAdapter. The same adapter type is injected into the two
   * SendErrorRecord presenters, and whether any instance is shared depends on the providers.
   */
  private final Provider<SendErrorRecordAdapter> adapterProvider;

  /**
   * Only stores the providers. The order is positional, with recordsProvider before
   * adapterProvider, the reverse of the dining and invite factories.
   */
  public ReviewErrorRecordPresenterFactory(Provider<UserErrorModel> modelProvider,
      Provider<RecordEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<UserErrorRecord>> recordsProvider,
      Provider<SendErrorRecordAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.recordsProvider = recordsProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Returns a new presenter per call.
   */
  @Override
  public ReviewErrorRecordPresenter get() {
    // Construction happens first, so the presenter's constructor cannot see the six fields
    // injected below.
    ReviewErrorRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    ReviewErrorRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with the records provider before the adapter provider.
   */
  public static ReviewErrorRecordPresenterFactory create(Provider<UserErrorModel> modelProvider,
      Provider<RecordEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<UserErrorRecord>> recordsProvider,
      Provider<SendErrorRecordAdapter> adapterProvider) {
    return new ReviewErrorRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * Builds a presenter from resolved model and view only, leaving every injectable field
   * unassigned.
   */
  public static ReviewErrorRecordPresenter newInstance(UserErrorModel model, RecordEmptyView view) {
    return new ReviewErrorRecordPresenter(model, view);
  }
}
