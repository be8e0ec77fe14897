package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

/**
 * 通讯录标签页契约接口
 * 定义标签页视图操作
 */
public interface ContactTabView extends IView {

    /**
     * 获取标签页Fragment
     * 
     * @return Fragment实例
     */
    Fragment getTabFragment();
}
