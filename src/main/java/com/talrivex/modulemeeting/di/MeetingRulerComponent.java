package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.EmptyView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingRulerActivity;

/**
 * Wires MeetingRulerActivity; its builder takes the EmptyView the administrator list reports to.
 */
public interface MeetingRulerComponent {
  void inject(MeetingRulerActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(EmptyView view);

    MeetingRulerComponent build();
  }
}
