/*
 * View contract for the leave request form: the presenter refreshes the approver labels from a
 * QingjiaUserInfo list, updates the duration display, and reads the host activity.
 */
package com.talrivex.moduleattendance.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

/**
 * <p>描述：请假相关</p>
 */
public interface QingjiaView extends IView {
    /**
     * 刷新审批人
     *
     * @param infoList
     */
    void refreshUserLabelWithMulti(List<QingjiaUserInfo> infoList);

    /**
     * 刷新时长天数
     *
     * @param time
     */
    void refreshTimeLongView(Integer time);

    /**
     * The duration is an Integer, so a null value can be passed to refreshTimeLongView.
     */
    FragmentActivity getActivity();

}
