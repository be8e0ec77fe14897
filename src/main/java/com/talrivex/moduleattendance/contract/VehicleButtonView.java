/*
 * View contract that shows the action buttons described by a VechicleButtonBean and puts a message
 * text into an empty-state view.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleButtonBean;

public interface VehicleButtonView extends IView {

    void showButtons(VechicleButtonBean buttonBean);

    /**
     * 频繁操作提示
     *
     * @param detailText
     */
    void refreshEmptyView(String detailText);

}
