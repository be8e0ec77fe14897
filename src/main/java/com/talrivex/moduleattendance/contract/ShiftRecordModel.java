package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：补录班次</p>
 */
public interface ShiftRecordModel extends IModel {
}
