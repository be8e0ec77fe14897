/*
 * Declares how MeetingDetailActivity receives its dependencies: the Builder takes the AppComponent
 * and a MeetingDetailView, build returns this component, and inject fills the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.MeetingDetailView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingDetailActivity;

public interface MeetingDetailComponent {
  void inject(MeetingDetailActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(MeetingDetailView view);
    MeetingDetailComponent build();
  }
}
