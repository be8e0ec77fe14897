/*
 * Declares how MeetingApplyActivity receives its dependencies: the Builder takes the AppComponent
 * and an AttendView, build returns this component, and inject fills the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.AttendView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingApplyActivity;

public interface MeetingApplyComponent {
  void inject(MeetingApplyActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(AttendView view);
    MeetingApplyComponent build();
  }
}
