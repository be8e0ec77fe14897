/*
 * View contract that refreshes an empty view by type, or selects a tab by index.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeRefreshView extends IView {
    //刷新第一页空白页
    void refreshEmptyView(String type);
    void refreshTabIndex(int index);
}
