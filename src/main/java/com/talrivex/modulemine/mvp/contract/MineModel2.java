package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * 我的模块Model层
 */
public interface MineModel2 extends IModel {

}
