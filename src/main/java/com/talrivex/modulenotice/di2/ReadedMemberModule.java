/*
 * Static builders for the contact-list screen: a new empty ContactListBean list, a
 * ReadedMemberAdapter over a given list, and an RxPermissions tied to a NoticeDetailView2.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.NoticeDetailView2;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;

public abstract  class ReadedMemberModule {

    static List<NoticeDetailInfo.ContactListBean> createContactList(){
        return new ArrayList<>();
    }

    static ReadedMemberAdapter createAdapter(List<NoticeDetailInfo.ContactListBean> list){
        return new ReadedMemberAdapter(list);
    }

    static RxPermissions createPermissions(NoticeDetailView2 view) {
        // Uses whatever activity the view returns at the moment of the call to construct the
        // RxPermissions.
        return new RxPermissions(view.getActivity());
    }
}
