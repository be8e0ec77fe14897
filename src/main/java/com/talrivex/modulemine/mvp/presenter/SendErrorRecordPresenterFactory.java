/*
 * Creates SendErrorRecordPresenter instances for Dagger, with one Provider per dependency resolved
 * only inside get(). Each call builds the presenter from the UserErrorListModel and ListEmptyView.
 * It then fills six fields through SendErrorRecordPresenterMembersInjector: error handler,
 * application, image loader, app manager, UserErrorRecord list and SendErrorRecordAdapter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
import com.talrivex.modulemine.mvp.contract.UserErrorListModel;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendErrorRecordPresenterFactory implements Factory<SendErrorRecordPresenter> {
  private final Provider<UserErrorListModel> modelProvider;

  private final Provider<ListEmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list stored in the presenter's records field.
   */
  private final Provider<List<UserErrorRecord>> recordsProvider;

  /**
   * Supplies the adapter stored in the presenter's adapter field. The providers, not this factory,
   * decide whether it is a new object per call.
   */
  private final Provider<SendErrorRecordAdapter> adapterProvider;

  /**
   * Keeps the providers without calling them, so a null or failing provider shows up only in
   * get(). recordsProvider comes before adapterProvider.
   */
  public SendErrorRecordPresenterFactory(Provider<UserErrorListModel> modelProvider,
      Provider<ListEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
   * Returns a new presenter on every call.
   */
  @Override
  public SendErrorRecordPresenter get() {
    // The constructor runs before the six field assignments below, so any use of those fields
    // inside it would not see the injected values.
    SendErrorRecordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SendErrorRecordPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SendErrorRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SendErrorRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SendErrorRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SendErrorRecordPresenterMembersInjector.injectRecords(instance, recordsProvider.get());
    SendErrorRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, taking the eight providers in the same positional order.
   */
  public static SendErrorRecordPresenterFactory create(Provider<UserErrorListModel> modelProvider,
      Provider<ListEmptyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<UserErrorRecord>> recordsProvider,
      Provider<SendErrorRecordAdapter> adapterProvider) {
    return new SendErrorRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, recordsProvider, adapterProvider);
  }

  /**
   * Builds a presenter from resolved model and view without injecting its fields. The caller must
   * apply the injector methods itself.
   */
  public static SendErrorRecordPresenter newInstance(UserErrorListModel model,
      ListEmptyView rootView) {
    return new SendErrorRecordPresenter(model, rootView);
  }
}
