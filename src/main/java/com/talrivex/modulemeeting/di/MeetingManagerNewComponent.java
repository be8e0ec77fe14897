/*
 * Declares how MeetingManagerNewActivity receives its dependencies: the chained Builder takes the
 * AppComponent and a RoomView, build returns this component, and inject then fills the activity
 * with what it needs.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.RoomView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingManagerNewActivity;

public interface MeetingManagerNewComponent {
  void inject(MeetingManagerNewActivity activity);

  interface Builder {
    MeetingManagerNewComponent.Builder appComponent(AppComponent appComponent);
    MeetingManagerNewComponent.Builder module(RoomView view);
    MeetingManagerNewComponent build();
  }
}
