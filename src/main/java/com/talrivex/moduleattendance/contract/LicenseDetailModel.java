package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：出车驾驶证审批详情相关</p>
 */
public interface LicenseDetailModel extends IModel {

}
