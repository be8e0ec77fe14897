package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

/**
 * <p>描述：请假条详情相关</p>
 */
public interface QingjiaDetailView extends IView {
    /**
     * 刷新审批人
     *
     * @param infoList
     */
    void refreshUserLabelMulti(List<QingjiaUserInfo> infoList);

    /**
     * 刷新请假条详情页面
     */
    void refreshDetailView();

}
