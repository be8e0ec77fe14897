/*
 * View callbacks a presenter invokes: one carries no payload, and the other carries a refreshed
 * ZhiBanBiao list.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.contract;

import java.util.List;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;

public interface ZhiBanBiaoView extends IView {
    void refreshWorkSchedulingAddContact();

    void refreshWorkSchedulingAdd(List<ZhiBanBiao> mExamList_new);
}
