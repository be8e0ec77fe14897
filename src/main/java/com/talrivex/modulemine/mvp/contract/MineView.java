package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * 我的模块V层
 */
public interface MineView extends IView {

}
