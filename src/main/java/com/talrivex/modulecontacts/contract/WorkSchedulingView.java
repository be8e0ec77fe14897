package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;

/**
 * 排班选择契约接口
 * 定义排班选择页面视图操作
 */
public interface WorkSchedulingView extends IView {

    /**
     * 刷新排班选择添加人员
     */
    void refreshWorkSchedulingAddContact();
}
