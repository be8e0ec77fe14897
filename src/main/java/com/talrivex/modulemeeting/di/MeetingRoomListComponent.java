package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingBaseView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRoomListActivity;

/**
 * Wires MeetingRoomListActivity; its builder takes the MeetingBaseView.
 */
public interface MeetingRoomListComponent {
  void inject(MeetingRoomListActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(MeetingBaseView view);

    MeetingRoomListComponent build();
  }
}
