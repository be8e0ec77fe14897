/*
 * View callback through which a presenter hands over a refreshed list of ZhiBanBiaoTongXunLu
 * entries.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.contract;

import java.util.List;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTongXunLu;

public interface ZhiBanBiaoTongXunLuView extends IView {
    void refreshWorkSchedulingGovList(List<ZhiBanBiaoTongXunLu> mExamList_new);

}
