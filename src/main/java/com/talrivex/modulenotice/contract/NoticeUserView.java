/*
 * View contract that shows users from a String-to-Integer map, or refreshes an empty view.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

import java.util.Map;

public interface NoticeUserView extends IView {
    void showUserList(Map<String, Integer> orgId);
    void refreshEmptyView(String pageType);
}
