/*
 * View contract for empty pages: refresh by page type, first-page state, and whether the select
 * view shows.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeEmptyView extends IView {
    // 更新空白页显示状态
    void refreshEmptyView(String pageType);
    //判读是否为第一页，空白页是否可显示
    void refreshFirstPageEmptyView(boolean isFristPage);
    //是否显示选择刷新界面
    void showOrHideSelectView(boolean isShow);
}
