package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：签到</p>
 */
public interface ScheduleView extends IView {
}
