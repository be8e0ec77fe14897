package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：签到</p>
 */
public interface ScheduleModel extends IModel {
}
