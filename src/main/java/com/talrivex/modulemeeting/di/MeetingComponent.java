package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.DeviceListView;
import com.talrivex.modulemeeting.mvp.ui.activity.AddMeetingRoomActivity;

/**
 * Wires AddMeetingRoomActivity; its builder takes the DeviceListView the presenter reports to.
 */
public interface MeetingComponent {
  void inject(AddMeetingRoomActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(DeviceListView view);

    MeetingComponent build();
  }
}
