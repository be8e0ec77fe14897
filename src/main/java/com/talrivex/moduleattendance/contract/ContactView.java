package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：通讯录相关</p>
 */
public interface ContactView extends IView {

    /**
     * 刷新空数据界面
     */
    void refreshEmptyView(String text);
}
