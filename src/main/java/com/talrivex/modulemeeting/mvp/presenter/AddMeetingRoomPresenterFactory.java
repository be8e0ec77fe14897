/*
 * Builds AddMeetingRoomPresenter objects through Dagger's Factory interface. The model and view go
 * to the constructor, and the other six dependencies are pulled from their providers and written
 * into fields by AddMeetingRoomMembersInjector. Providers are only held when the factory is built
 * and are resolved inside get(). Each get() call therefore constructs a new presenter and asks
 * every provider once.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.contract.DeviceListView;
import com.talrivex.modulemeeting.contract.MeetingRoomModel;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddMeetingRoomPresenterFactory implements Factory<AddMeetingRoomPresenter> {
  private final Provider<MeetingRoomModel> modelProvider;

  private final Provider<DeviceListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<MeetingRoomInfo.EquJsonStrBean>> equipmentsProvider;

  private final Provider<DeviceAdapter> adapterProvider;

  /**
   * Providers are stored without being called, so building the factory creates no dependency. The
   * static create method forwards its arguments here in the same order.
   */
  public AddMeetingRoomPresenterFactory(
      Provider<MeetingRoomModel> modelProvider,
      Provider<DeviceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingRoomInfo.EquJsonStrBean>> equipmentsProvider,
      Provider<DeviceAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.equipmentsProvider = equipmentsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static AddMeetingRoomPresenterFactory create(
      Provider<MeetingRoomModel> modelProvider,
      Provider<DeviceListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<MeetingRoomInfo.EquJsonStrBean>> equipmentsProvider,
      Provider<DeviceAdapter> adapterProvider) {
    return new AddMeetingRoomPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, equipmentsProvider, adapterProvider);
  }

  /**
   * Only the model and view reach the constructor. A presenter built by this method alone keeps
   * its six injectable fields unset until the injector methods are run on it.
   */
  public static AddMeetingRoomPresenter newInstance(MeetingRoomModel model, DeviceListView rootView
      ) {
    return new AddMeetingRoomPresenter(model, rootView);
  }

  @Override
  public AddMeetingRoomPresenter get() {
    // Construction has to come first because field injection needs an instance. The constructor
    // therefore runs before any field below is assigned and cannot rely on those values.
    AddMeetingRoomPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AddMeetingRoomMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddMeetingRoomMembersInjector.injectApplication(instance, applicationProvider.get());
    AddMeetingRoomMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddMeetingRoomMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The equipment list and the adapter come from separate providers. Whether the adapter works
    // on this same list is decided by how those providers are bound, not here.
    AddMeetingRoomMembersInjector.injectEquipments(instance, equipmentsProvider.get());
    AddMeetingRoomMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
