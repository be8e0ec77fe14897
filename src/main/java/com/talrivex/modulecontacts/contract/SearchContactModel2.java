package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IModel;

/**
 * 联系人搜索模型接口
 */
public interface SearchContactModel2 extends IModel {
}
