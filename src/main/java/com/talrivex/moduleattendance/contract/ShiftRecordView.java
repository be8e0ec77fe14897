package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

/**
 * <p>描述：补录班次</p>
 */
public interface ShiftRecordView extends IView {
}
