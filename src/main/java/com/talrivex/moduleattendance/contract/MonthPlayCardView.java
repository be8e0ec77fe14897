/*
 * View contract whose only callback, refreshView, gives the view a list of MonthPlayCardRecord
 * entries to display.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;

/**
 * <p>描述：月卡记录View</p>
 */
public interface MonthPlayCardView extends IView {
    void refreshView(List<MonthPlayCardRecord> monthPlayCardRecords);
}
