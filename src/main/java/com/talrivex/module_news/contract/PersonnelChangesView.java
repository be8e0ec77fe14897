/*
 * View contract adding an empty-state message and a toggle for the empty filter view, which takes
 * an area name.
 */
package com.talrivex.module_news.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：对人事变动 UI 的约束
 */
public interface PersonnelChangesView extends IView{
    //刷新空视图提示的方法
    void refreshEmptyView(String str);

    void showOrHideEmptyViewFilter(boolean showEmpty, String addrName);
}
