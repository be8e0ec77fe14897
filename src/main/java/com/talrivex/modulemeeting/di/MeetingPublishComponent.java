/*
 * MeetingPublishComponentFactory implements this contract; both builder setters must be called
 * before build(), which returns a component whose inject sets the activity's presenter.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.UploadView;
import com.talrivex.modulemeeting.mvp.ui.activity.MeetingPublishActivity;

/**
 * Wires MeetingPublishActivity; its builder takes the UploadView.
 */
public interface MeetingPublishComponent {
  void inject(MeetingPublishActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder module(UploadView view);

    MeetingPublishComponent build();
  }
}
