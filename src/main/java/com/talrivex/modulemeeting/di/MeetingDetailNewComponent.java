/*
 * Declares how MeetingDetailNewActivity receives its dependencies: the chained Builder takes the
 * AppComponent and a ScanView, build returns this component, and inject then fills the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.ScanView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingDetailNewActivity;

public interface MeetingDetailNewComponent {
  void inject(MeetingDetailNewActivity activity);

  interface Builder {
    MeetingDetailNewComponent.Builder appComponent(AppComponent appComponent);
    MeetingDetailNewComponent.Builder module(ScanView view);
    MeetingDetailNewComponent build();
  }
}
