/*
 * View contract that receives the visitor list to show, or a message for the empty state.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

public interface VisitorView extends IView {

    void showVisitorList(List<VisitorItemBean> visitorBeanList);

    void refreshEmptyView(String msg);
    
}
