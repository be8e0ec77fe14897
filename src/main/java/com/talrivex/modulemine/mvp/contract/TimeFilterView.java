/*
 * View exposing the selected time as a String, an empty-state tip callback, and a show-or-hide
 * toggle.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface TimeFilterView extends IView {

    String getSelectedTimeString();

    void refreshEmptyView(String tip);

    void showOrHideSelectView(boolean isShow);
}
