/*
 * Holds static provider methods that build an empty user list, a search adapter over that list,
 * and an RxPermissions bound to the PermissionView's activity. RxPermissionsFactory calls the last
 * one to serve RxPermissions requests.
 */
package com.talrivex.modulecontacts.di.module;

import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 通讯录依赖注入模块
 */
public abstract class ContactModule {

    static List<User> provideUserList() {
        return new ArrayList<>();
    }

    static SearchMobileContactAdapter provideSearchAdapter(List<User> list) {
        return new SearchMobileContactAdapter(list);
    }

    /**
     * The view must already return its FragmentActivity when this runs, because RxPermissions is
     * constructed from getActivity().
     */
    static RxPermissions provideRxPermissions(PermissionView permissionView) {
        return new RxPermissions(permissionView.getActivity());
    }
}
