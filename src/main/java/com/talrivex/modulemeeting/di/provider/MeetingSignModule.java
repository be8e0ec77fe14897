/*
 * Static recipes used by the sign factories: an empty mutable MeetingSign list, and a
 * MeetingSignListAdapter wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

/**
 * 签到列表
 */
public abstract class MeetingSignModule {
    static List<MeetingSign> provideSignList(){
        // Never null, so the factory's null check always passes.
        return new ArrayList<>();
    }
    static MeetingSignListAdapter provideSignAdapter(List<MeetingSign> list){
        return new MeetingSignListAdapter(list);
    }
}
