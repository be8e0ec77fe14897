package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemeeting.contract.MeetingHomeModel;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MeetingManagePresenter for b_2. The model and view go through the constructor, then six
 * values are written into fields, including an item list and an adapter.
 */
public final class MeetingManagePresenterFactory implements b_2<MeetingManagePresenter> {
  private final a_2<MeetingHomeModel> modelProvider;

  private final a_2<MeetingHomeView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * The list is typed List<Object>, so the compiler does not check what element types it holds.
   */
  private final a_2<List<Object>> itemsProvider;

  private final a_2<MeetingManageAdapter> adapterProvider;

  public MeetingManagePresenterFactory(
      a_2<MeetingHomeModel> modelProvider,
      a_2<MeetingHomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Object>> itemsProvider,
      a_2<MeetingManageAdapter> adapterProvider) {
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
    // Each call fetches every dependency anew through its a_2, so two presenters share items or
    // adapter only if those get() calls return the same object.
    MeetingManagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes follow construction, so the presenter's constructor cannot rely on any of the
    // six fields from this factory.
    MeetingManagePresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MeetingManagePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MeetingManagePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MeetingManagePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The items and the adapter come from separate a_2 objects; whether the adapter reads this
    // same list is decided outside this factory.
    MeetingManagePresenterMembersInjector.setItems(instance, itemsProvider.get());
    MeetingManagePresenterMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MeetingManagePresenterFactory create(
      a_2<MeetingHomeModel> modelProvider,
      a_2<MeetingHomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<Object>> itemsProvider,
      a_2<MeetingManageAdapter> adapterProvider) {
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
