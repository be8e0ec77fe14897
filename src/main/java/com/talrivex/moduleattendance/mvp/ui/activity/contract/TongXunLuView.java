/*
 * View callbacks a presenter uses to deliver a refreshed list of TongXunLu entries and the result
 * object of a scheduling update.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.contract;

import java.util.List;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.attendance.bean.TongXunLu;

public interface TongXunLuView extends IView {
    void refreshDeptGovRelationallist(List<TongXunLu> mExamList_new);

    void refreshSubordinateUnitWorkSchedulingUpdate(Object data);
}
