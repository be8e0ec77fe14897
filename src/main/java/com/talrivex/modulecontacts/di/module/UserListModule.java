/*
 * Static providers: a new empty ArrayList of User per call, and RxPermissions built on the tab
 * fragment returned by the given ContactTabView, which is dereferenced at once.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.ContactTabView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public abstract class UserListModule {
    static List<User> provideUserList() {
        return new ArrayList<>();
    }

    static RxPermissions provideRxPermissions(ContactTabView tabView) {
        return new RxPermissions(tabView.getTabFragment());
    }
}
