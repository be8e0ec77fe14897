package com.talrivex.modulecontacts.contract;

import java.util.List;

import com.jess.arms.mvp.IView;

/**
 * 通讯录标题头视图接口
 * 定义通讯录标题头相关的视图操作
 */
public interface ContactHeaderView extends IView {

    /**
     * 添加列表头部视图
     *
     * @param filters 过滤条件列表
     */
    void addListHeaderView(List<Object> filters);

    /**
     * 刷新空视图
     *
     * @param isLogout 是否注销
     */
    void refreshEmptyView(String isLogout);
}
