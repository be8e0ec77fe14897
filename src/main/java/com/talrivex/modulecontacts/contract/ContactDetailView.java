/*
 * View contract for a contact detail screen: it exposes its FragmentActivity and receives header
 * image updates, contacts grouped into tabs by string key, single-user refreshes, and work-state
 * data as a map or a list of maps.
 */
package com.talrivex.modulecontacts.contract;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IView;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public interface ContactDetailView extends IView {
    FragmentActivity getActivity();

    void refreshHeaderImg(String bookImg, boolean isZK);

    void initTabContent(Map<String, List<User>> contactsMap);

    void refreshUserList(User user);

    void refreshUserWorkState(Map<String, Object> map);

    void refreshWorkStateListView(List<Map<String, Object>> mDataSource);

}
