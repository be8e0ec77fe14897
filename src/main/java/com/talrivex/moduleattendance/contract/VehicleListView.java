/*
 * View contract whose only callback, refreshCarViewNew, gives the view a list of VechicleInfoBean
 * entries to show.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

/**
 * <p>描述：用车相关</p>
 */
public interface VehicleListView extends IView {

    void refreshCarViewNew(List<VechicleInfoBean> vechicleInfoBeans);

}
