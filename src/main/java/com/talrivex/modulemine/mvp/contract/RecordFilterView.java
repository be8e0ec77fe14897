/*
 * Same three members as TimeFilterView plus isDeleteEnable, which takes a boolean flag.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RecordFilterView extends IView {

    String getSelectedTimeString();

    void isDeleteEnable(boolean dest);

    void refreshEmptyView(String tip);

    void showOrHideSelectView(boolean isShow);
}
