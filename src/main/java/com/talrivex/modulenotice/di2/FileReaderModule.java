/*
 * Static recipes for the file-reader screen: an empty member list, an adapter over a given list,
 * and an RxPermissions bound to the view's Activity.
 */
package com.talrivex.modulenotice.di2;

import com.talrivex.modulenotice.contract.FileCirculatedReadView;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

public abstract class FileReaderModule {

    static List<FilecirculDetailInfo.ContactListBean> provideFileReaderMemberList() {
        return new ArrayList<>();
    }

    static FileReaderMemberAdapter provideFileReaderMemberAdapter(List<FilecirculDetailInfo.ContactListBean> list) {
        return new FileReaderMemberAdapter(list);
    }

    /**
     * Uses the Activity returned by the view, so the view must already be attached to one when
     * this runs.
     */
    static RxPermissions provideRxPermissions(FileCirculatedReadView view) {
        return new RxPermissions(view.getActivity());
    }

}
