package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;

/**
 * <p>描述：工作安排</p>
 */
public interface WorkDayView extends IView {

    /**
     * 刷新排班列表数据
     */
    void refreshWorkSchedulingWorkDayList(List<ZhiBanBiao> data);
}
