/*
 * View contract the presenter uses to hand a loaded ZhiBanBiao list to the screen for redisplay.
 */
package com.talrivex.moduleattendance.mvp.contract;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;

public interface ZhiBanBiaoTongXunLuSubView extends com.jess.arms.mvp.IView {

    void refreshWorkSchedulingWorkDayList(List<ZhiBanBiao> list);
}
