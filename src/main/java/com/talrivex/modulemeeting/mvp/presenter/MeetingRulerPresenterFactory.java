/*
 * Produces MeetingRulerPresenter objects through Dagger's Factory interface. Each get() constructs
 * the presenter from a user list model and an empty view. It then pulls six more dependencies from
 * their providers and assigns them through MeetingRulerMembersInjector. Providers stay unresolved
 * until get() runs, and each is asked once per call.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.EmptyView;
import com.talrivex.modulemeeting.contract.UserListModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRulerPresenterFactory implements Factory<MeetingRulerPresenter> {
  private final Provider<UserListModel> modelProvider;

  private final Provider<EmptyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<MeetingRulerAdapter> adapterProvider;

  private final Provider<List<User>> userListProvider;

  /**
   * The parameter order puts the adapter provider before the user list provider. The static create
   * method takes and forwards them in this same order.
   */
  public MeetingRulerPresenterFactory(
      Provider<UserListModel> modelProvider,
      Provider<EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MeetingRulerAdapter> adapterProvider,
      Provider<List<User>> userListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.userListProvider = userListProvider;
  }

  public static MeetingRulerPresenterFactory create(
      Provider<UserListModel> modelProvider,
      Provider<EmptyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MeetingRulerAdapter> adapterProvider,
      Provider<List<User>> userListProvider) {
    return new MeetingRulerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, userListProvider);
  }

  /**
   * Only the model and view go through the constructor. A presenter made this way has no adapter
   * or user list until the injector assigns them.
   */
  public static MeetingRulerPresenter newInstance(UserListModel model, EmptyView rootView) {
    return new MeetingRulerPresenter(model, rootView);
  }

  @Override
  public MeetingRulerPresenter get() {
    // The constructor runs before any of the six injections, so it cannot depend on the adapter or
    // the user list.
    MeetingRulerPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MeetingRulerMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MeetingRulerMembersInjector.injectApplication(instance, applicationProvider.get());
    MeetingRulerMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MeetingRulerMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapter and the user list come from independent providers. Any link between the
    // adapter's data and this list is set up by those bindings, not by this factory.
    MeetingRulerMembersInjector.injectAdapter(instance, adapterProvider.get());
    MeetingRulerMembersInjector.injectUsers(instance, userListProvider.get());
    return instance;
  }
}
