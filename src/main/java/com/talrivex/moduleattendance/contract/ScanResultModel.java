package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

/**
 * <p>描述：扫描信息显示</p>
 */
public interface ScanResultModel extends IModel {
}
