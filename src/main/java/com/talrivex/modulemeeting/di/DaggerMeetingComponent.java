/*
 * Holds the AppComponent and DeviceListView from the builder. Each inject makes one equipment list
 * and one DeviceAdapter over it, and hands the same pair to both the presenter and the activity.
 * Order inside inject: list, adapter, presenter, then the activity's adapter field.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.DeviceListView;
import com.talrivex.modulemeeting.di.provider.DeviceAdapterFactory;
import com.talrivex.modulemeeting.di.provider.DeviceListFactory;
import com.talrivex.modulemeeting.mvp.model.AddMeetingRoomModelFactory;
import com.talrivex.modulemeeting.mvp.presenter.AddMeetingRoomPresenterFactory;
import com.talrivex.modulemeeting.mvp.ui.activity.AddMeetingRoomActivity;
import com.talrivex.modulemeeting.mvp.ui.activity.AddMeetingRoomDeviceAdapterSetter;
import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;
import dagger.internal.Preconditions;
import java.util.List;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

/**
 * Wires AddMeetingRoomActivity: its presenter over the model, the view given to the builder and the app-wide
 * objects of AppComponent. Each inject builds a new graph.
 */
public final class DaggerMeetingComponent implements MeetingComponent {
  private final AppComponent appComponent;

  private final DeviceListView view;

  private DaggerMeetingComponent(AppComponent appComponent, DeviceListView view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static MeetingComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddMeetingRoomActivity target) {
    // A new list on every inject; the adapter built on the next line wraps this same instance.
    List<MeetingRoomInfo.EquJsonStrBean> equipments = DeviceListFactory.provideEquipmentList();
    DeviceAdapter adapter = DeviceAdapterFactory.provideDeviceAdapter(equipments);
    // The list and adapter suppliers return these exact objects, so presenter and activity share
    // one adapter over one list. The AppComponent suppliers call their method only when the
    // factory calls get.
    BaseActivity_MembersInjector.injectMPresenter(target, AddMeetingRoomPresenterFactory.create(AddMeetingRoomModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)::get,
        () -> view, appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager, () -> equipments, () -> adapter).get());
    // Calling inject again on the same activity replaces its presenter and adapter with a new
    // pair, tied to a new list.
    AddMeetingRoomDeviceAdapterSetter.injectDeviceAdapter(target, adapter);
  }

  private static final class Builder implements MeetingComponent.Builder {
    private AppComponent appComponent;

    private DeviceListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceListView view) {
      // Null throws NullPointerException at once, and a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MeetingComponent build() {
      // Throws IllegalStateException if the AppComponent or the view was never set, checking the
      // AppComponent first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, DeviceListView.class);
      return new DaggerMeetingComponent(appComponent, view);
    }
  }
}
