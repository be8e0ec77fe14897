package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：考勤</p>
 */
public interface AttendanceModel extends IModel {
}
