/*
 * Declares how MeetingManageActivity receives its dependencies: the Builder takes the AppComponent
 * and a MeetingHomeView, build returns this component, and inject fills the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingHomeView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManageActivity;

public interface MeetingManageComponent {
  void inject(MeetingManageActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(MeetingHomeView view);
    MeetingManageComponent build();
  }
}
