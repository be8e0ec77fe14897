package com.talrivex.modulecontacts.contract;

import com.jess.arms.mvp.IView;

/**
 * 通讯录空状态视图契约接口
 * 定义空状态页面视图操作
 */
public interface ContactEmptyView extends IView {
    // 当前为空接口，没有需要实现的视图操作
}
