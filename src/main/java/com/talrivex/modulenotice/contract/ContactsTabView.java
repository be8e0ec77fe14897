/*
 * Declares what a contacts tab screen offers its presenter: building the tabs, giving access to a
 * ContactsInfoService, and redrawing tab content.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;

public interface ContactsTabView extends IView {
    //初始化tab
    void initTabContent(List<Map<String, String>> tabList);
    /**
     * Lets the presenter reach a ContactsInfoService through the view.
     */
    ContactsInfoService getContactsInfoService();
    //判断tab 索引 是否需要联网刷新数据
    //true 联网刷新
    void refreshTabView(List<Map<String,Object>> contentList,boolean needHttpRefresh);

}
