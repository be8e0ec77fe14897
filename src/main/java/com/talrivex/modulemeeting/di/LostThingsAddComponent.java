/*
 * Declares how LostThingsAddActivity receives its dependencies: the Builder takes the AppComponent
 * and an AttachmentView, build returns this component, and inject fills the activity.
 */
package com.talrivex.modulemeeting.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.mvp.ui.activity.LostThingsAddActivity;

public interface LostThingsAddComponent {
  void inject(LostThingsAddActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);
    Builder module(AttachmentView view);
    LostThingsAddComponent build();
  }
}
