package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.MeetingHomeModel;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingManagePresenter for Factory. The model and view go through the constructor, then six
 * values are written into fields, including an item list and an adapter.
 */
public final class MeetingManagePresenterFactory implements Factory<MeetingManagePresenter> {
  private final Provider<MeetingHomeModel> modelProvider;

  private final Provider<MeetingHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The list is typed List<Object>, so the compiler does not check what element types it holds.
   */
  private final Provider<List<Object>> itemsProvider;

  private final Provider<MeetingManageAdapter> adapterProvider;

  public MeetingManagePresenterFactory(
      Provider<MeetingHomeModel> modelProvider,
      Provider<MeetingHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> itemsProvider,
      Provider<MeetingManageAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.itemsProvider = itemsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MeetingManagePresenter get() {
    // Each call fetches every dependency anew through its Provider, so two presenters share items or
    // adapter only if those get() calls return the same object.
    MeetingManagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on any of the
    // six fields from this factory.
    MeetingManagePresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingManagePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingManagePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingManagePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The items and the adapter come from separate Provider objects; whether the adapter reads this
    // same list is decided outside this factory.
    MeetingManagePresenterMembersInjector.setItems(instance, itemsProvider.get());
    MeetingManagePresenterMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MeetingManagePresenterFactory create(
      Provider<MeetingHomeModel> modelProvider,
      Provider<MeetingHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> itemsProvider,
      Provider<MeetingManageAdapter> adapterProvider) {
    return new MeetingManagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, itemsProvider, adapterProvider);
  }

  /**
   * Leaves all six injected fields unset; callers using this alone must set them through
   * MeetingManagePresenterMembersInjector.
   */
  public static MeetingManagePresenter newInstance(MeetingHomeModel model, MeetingHomeView view) {
    return new MeetingManagePresenter(model, view);
  }
}
