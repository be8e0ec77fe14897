/*
 * Notice list view callbacks for empty states and a selection view's visibility.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface NoticeListView2 extends IView {
    void refreshEmptyView(String msg);

    void refreshFirstPageEmptyView(boolean showEmpty);

    void showOrHideSelectView(boolean boo);
}
