/*
 * Supplies MeetingSignListSubPresenter objects through Dagger's Factory interface. It holds eight
 * providers. get() resolves the sign model and the empty-state view for the constructor, then
 * resolves the other six and writes them into the presenter through
 * MeetingSignListSubMembersInjector. Every get() call yields a new presenter and queries each
 * provider once.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.EmptyStateView;
import com.talrivex.modulemeeting.contract.MeetingSignModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingSignListSubPresenterFactory implements Factory<MeetingSignListSubPresenter> {
  private final Provider<MeetingSignModel> modelProvider;

  private final Provider<EmptyStateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provider for the sign list handed to the presenter; it is resolved once per get() call.
   */
  private final Provider<List<MeetingSign>> signsProvider;

  private final Provider<MeetingSignListAdapter> adapterProvider;

  /**
   * Only providers are stored here, so no dependency is created until get(). The static create
   * method forwards its arguments here in the same order.
   */
  public MeetingSignListSubPresenterFactory(
      Provider<MeetingSignModel> modelProvider,
      Provider<EmptyStateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingSign>> signsProvider,
      Provider<MeetingSignListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.signsProvider = signsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MeetingSignListSubPresenterFactory create(
      Provider<MeetingSignModel> modelProvider,
      Provider<EmptyStateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingSign>> signsProvider,
      Provider<MeetingSignListAdapter> adapterProvider) {
    return new MeetingSignListSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, signsProvider, adapterProvider);
  }

  /**
   * The constructor receives only the model and the empty-state view. The sign list, the adapter
   * and the other fields must be injected afterwards.
   */
  public static MeetingSignListSubPresenter newInstance(MeetingSignModel model,
      EmptyStateView emptyStateView) {
    return new MeetingSignListSubPresenter(model, emptyStateView);
  }

  @Override
  public MeetingSignListSubPresenter get() {
    // The instance is built before anything is injected, so its constructor runs while the sign
    // list and adapter fields are still unassigned by this factory.
    MeetingSignListSubPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MeetingSignListSubMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MeetingSignListSubMembersInjector.injectApplication(instance, applicationProvider.get());
    MeetingSignListSubMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MeetingSignListSubMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Signs are injected before the adapter. Each injection only assigns a field, so swapping
    // these two lines would not change the result.
    MeetingSignListSubMembersInjector.injectSigns(instance, signsProvider.get());
    MeetingSignListSubMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
