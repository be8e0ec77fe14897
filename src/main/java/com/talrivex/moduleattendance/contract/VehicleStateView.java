package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;

/**
 * <p>描述：用车详情相关</p>
 */
public interface VehicleStateView extends IView {

    /**
     * 刷新接车详情
     */
    void refreshEmptyView(String detailText);

    void setButtonState(int stateType);

    void showButtons(VechicleButtonBean vechicleButtonBean);

    /**
     * Whether the view lists vehicle requests rather than leave requests.
     */
    boolean isSelectable();
}
