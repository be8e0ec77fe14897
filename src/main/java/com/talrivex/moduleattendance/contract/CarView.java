/*
 * View contract for vehicle screens: the presenter pushes a list of CarInfo through refreshCarView
 * and a list of CarApproval through refreshApprovalList.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarInfo;

/**
 * <p>描述：接车相关</p>
 */
public interface CarView extends IView {

    void refreshCarView(List<CarInfo> carInfoList);

    /**
     * 刷新行车信息
     *
     * @param infoList
     */
    void refreshApprovalList(List<CarApproval> infoList);
}
