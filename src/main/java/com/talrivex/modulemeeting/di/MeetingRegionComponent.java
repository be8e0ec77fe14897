package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingListView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRegionActivity;

/**
 * Wires MeetingRegionActivity; its builder takes the MeetingListView the region list goes to.
 */
public interface MeetingRegionComponent {
  void inject(MeetingRegionActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder module(MeetingListView view);

    MeetingRegionComponent build();
  }
}
