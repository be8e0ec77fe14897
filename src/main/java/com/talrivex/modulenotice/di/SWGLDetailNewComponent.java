/*
 * Declares injection into SWGLDetailNewActivity; its Builder takes an AppComponent and a
 * NoticeCollectView, then build yields the component.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeCollectView;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailNewActivity;

public interface SWGLDetailNewComponent {

  void inject(SWGLDetailNewActivity activity);

  public interface Builder {
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    Builder module(NoticeCollectView module);
    SWGLDetailNewComponent build();
  }
}
