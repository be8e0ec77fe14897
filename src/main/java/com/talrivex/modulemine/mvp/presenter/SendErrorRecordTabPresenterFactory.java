/*
 * Creates SendErrorRecordTabPresenter instances for Dagger, holding a Provider per dependency and
 * resolving them only when get() runs. Each call constructs the presenter from the
 * UserErrorRecordModel and EmptyStateView2. It then sets six fields through
 * SendErrorRecordTabPresenterMembersInjector: error handler, application, image loader, app
 * manager, UserErrorRecord list and SendErrorRecordAdapter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.mvp.contract.UserErrorRecordModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendErrorRecordTabPresenterFactory implements Factory<SendErrorRecordTabPresenter> {
  private final Provider<UserErrorRecordModel> modelProvider;

  private final Provider<EmptyStateView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list stored in the presenter's records field.
   */
  private final Provider<List<UserErrorRecord>> recordsProvider;

  /**
   * Supplies the SendErrorRecordAdapter stored in the adapter field. The other two error-record
   * factories also inject this adapter type.
   */
  private final Provider<SendErrorRecordAdapter> adapterProvider;

  /**
   * Only stores the providers. They are positional, with recordsProvider before adapterProvider.
   */
  public SendErrorRecordTabPresenterFactory(Provider<UserErrorRecordModel> modelProvider,
      Provider<EmptyStateView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Returns a new presenter each call. The providers decide whether dependencies are shared.
   */
  @Override
  public SendErrorRecordTabPresenter get() {
    // The instance must exist before field injection, so its constructor runs before the six
    // fields below are set.
    SendErrorRecordTabPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    SendErrorRecordTabPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, with the eight providers in the same order.
   */
  public static SendErrorRecordTabPresenterFactory create(
      Provider<UserErrorRecordModel> modelProvider, Provider<EmptyStateView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<UserErrorRecord>> recordsProvider,
      Provider<SendErrorRecordAdapter> adapterProvider) {
    return new SendErrorRecordTabPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * Builds a presenter from resolved model and view only, leaving its injectable fields
   * unassigned.
   */
  public static SendErrorRecordTabPresenter newInstance(UserErrorRecordModel model,
      EmptyStateView2 rootView) {
    return new SendErrorRecordTabPresenter(model, rootView);
  }
}
