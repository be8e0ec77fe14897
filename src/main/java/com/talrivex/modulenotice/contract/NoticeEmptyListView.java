/*
 * View contract for list empty states: select-view visibility, first-page empty view, and hint
 * messages.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeEmptyListView extends IView {
    void showOrHideSelectView(boolean visibleSelect);
    void refreshFirstPageEmptyView(boolean showEmpty);
    void refreshEmptyView(String msg);

    void showEmptyHint(String msg);

}
