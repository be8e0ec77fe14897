package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：用车详情相关</p>
 */
public interface VehicleModel extends IModel {


}
