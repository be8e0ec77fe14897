/*
 * Creates MeetingRoomPresenter objects through Dagger's Factory interface. Each get() builds a
 * presenter from an equipment model and a room view. It then hands the error handler, application,
 * image loader, app manager, room list and adapter to MeetingRoomMembersInjector. Providers are
 * resolved only inside get(), each once per call.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.EquipmentModel;
import com.talrivex.modulemeeting.contract.MeetingRoomView;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRoomPresenterFactory implements Factory<MeetingRoomPresenter> {
  private final Provider<EquipmentModel> modelProvider;

  private final Provider<MeetingRoomView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<MeetingRoomInfo>> meetingRoomsProvider;

  private final Provider<MeetingRoomAdapter> adapterProvider;

  /**
   * All eight providers are kept unresolved. The static create method passes its arguments to this
   * constructor in the same order.
   */
  public MeetingRoomPresenterFactory(
      Provider<EquipmentModel> modelProvider,
      Provider<MeetingRoomView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingRoomInfo>> meetingRoomsProvider,
      Provider<MeetingRoomAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.meetingRoomsProvider = meetingRoomsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MeetingRoomPresenterFactory create(
      Provider<EquipmentModel> modelProvider,
      Provider<MeetingRoomView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingRoomInfo>> meetingRoomsProvider,
      Provider<MeetingRoomAdapter> adapterProvider) {
    return new MeetingRoomPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, meetingRoomsProvider, adapterProvider);
  }

  /**
   * Constructs a bare presenter from the model and view. The six injected fields remain unassigned
   * until the injector methods are called.
   */
  public static MeetingRoomPresenter newInstance(EquipmentModel model, MeetingRoomView view) {
    return new MeetingRoomPresenter(model, view);
  }

  @Override
  public MeetingRoomPresenter get() {
    // The instance is built first and fields are injected afterwards. The presenter's constructor
    // therefore runs before the room list or adapter is assigned, so neither can be used there.
    MeetingRoomPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MeetingRoomMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MeetingRoomMembersInjector.injectApplication(instance, applicationProvider.get());
    MeetingRoomMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MeetingRoomMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The room list and the adapter come from separate providers. Whether the adapter works on
    // this same list is decided by how those providers are bound, not by this factory.
    MeetingRoomMembersInjector.injectMeetingRooms(instance, meetingRoomsProvider.get());
    MeetingRoomMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
