/*
 * Declares injection into SWGLDetailActivity, built from an AppComponent and a NoticeSignView,
 * both handed to its Builder before build.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeSignView;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailActivity;

public interface SWGLDetailComponent {

  void inject(SWGLDetailActivity activity);

  public interface Builder {
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    Builder module(NoticeSignView module);
    SWGLDetailComponent build();
  }
}
