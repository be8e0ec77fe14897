/*
 * View callbacks that show a list of ContactsTagUser and set a title string.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;

public interface ContactsTagView extends IView {

    void refreshList(List<ContactsTagUser> tags);

    public void refreshTitle(String title);
}
