package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IModel;

/**
 * 联系人导出模型接口，定义联系人导出相关的数据操作
 */
public interface ContactExportModel extends IModel {
}
