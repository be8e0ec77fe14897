/*
 * Empty model for the clock-in screen, whose protected constructor passes null as the repository
 * manager.
 */
package com.talrivex.moduleattendance.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.WorkModel;

/**
 * Describe: 上下班打卡模块
 */
public class PlayCardModel extends BaseModel implements WorkModel {

    protected PlayCardModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
