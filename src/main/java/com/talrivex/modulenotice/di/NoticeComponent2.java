/*
 * Declares injection for NoticeFragment: NoticeComponentBuilder takes a NoticeListView2 and the
 * AppComponent, and its build() yields NoticeComponent2, whose inject() receives the fragment.
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeListView2;
import com.talrivex.modulenotice.mvp.ui.fragment.NoticeFragment;

/**
 * NoticeFragment通知公告  组件
 */
public interface NoticeComponent2 {
  void inject(NoticeFragment noticeFragment);

  interface NoticeComponentBuilder {
    NoticeComponentBuilder module(NoticeListView2 module);

    NoticeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    NoticeComponent2 build();
  }

}
