/*
 * View callbacks for child tags: refreshList gets the loaded ChildrenBean list, and
 * refreshEmptyView takes no arguments.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;

public interface ContactsTagChildrenView extends IView {

    void refreshList(List<ContactsTag.ChildrenBean> children);

    void refreshEmptyView();
}
