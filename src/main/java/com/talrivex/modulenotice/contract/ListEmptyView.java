/*
 * View contract for empty-page handling on lists: refresh by page type, first-page state, and
 * whether the select view shows.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

public interface ListEmptyView extends IView {
    //更新空白页显示状态
    void refreshEmptyView(String pageType);
    //是否为第一页，空白页是否可显示
    void refreshFirstPageEmptyView(boolean isFristPage);
    //判读是否为选择刷新详情页
    void showOrHideSelectView(boolean isFristPage);
}
