/*
 * View contract that builds tabs from a list of String-to-Object maps.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

public interface NoticeTabView extends IView {
    //显示tab 切换界面
    void initTabContent(List<Map<String, Object>> tabList);
}
