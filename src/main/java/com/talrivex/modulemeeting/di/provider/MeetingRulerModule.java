/*
 * Static recipes used by the ruler factories: an empty mutable User list, and a
 * MeetingRulerAdapter wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRulerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 参会人列表
 */
public abstract class MeetingRulerModule {
    static List<User> provideRulerList(){
        // Never null, so the factory's check always passes.
        return new ArrayList<>();
    }

    static MeetingRulerAdapter provideRulerAdapter(List<User> list){
        return new MeetingRulerAdapter(list);
    }
}
