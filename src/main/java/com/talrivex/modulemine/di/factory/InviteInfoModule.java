/*
 * Static builders used by VisitorItemListFactory and InviteInfoAdapterFactory: one returns a fresh
 * empty ArrayList of VisitorItemBean per call, the other wraps a given list in a new
 * InviteInfoAdapter.
 */
package com.talrivex.modulemine.di.factory;

import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

/**
 * 邀请页面的提供器
 */
public abstract class InviteInfoModule {

    static List<VisitorItemBean> provideVisitorItemList(){
        return new ArrayList<>();
    }

    static InviteInfoAdapter provideInviteInfoAdapter(List<VisitorItemBean> list){
        return new InviteInfoAdapter(list);
    }

}
