package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;

/**
 * <p>描述：用车审批列表</p>
 */
public interface ZhiBanListView extends IView {

    /**
     * 刷新排班列表数据
     */
    void refreshWorkSchedulingWorkDayList(List<ZhiBanBiaoNew> data);
}
