package com.talrivex.modulecontacts.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 活动视图接口，定义活动相关的视图操作
 */
public interface ActivityView extends IView {

    /**
     * 获取当前活动实例
     *
     * @return 当前活动实例
     */
    Activity getActivity();
}
