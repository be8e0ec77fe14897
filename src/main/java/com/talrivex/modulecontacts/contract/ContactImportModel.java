package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IModel;

/**
 * 联系人导入模型接口，定义联系人导入相关的数据操作
 */
public interface ContactImportModel extends IModel {
}
