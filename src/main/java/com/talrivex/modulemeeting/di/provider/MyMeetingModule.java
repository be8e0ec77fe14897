/*
 * Static recipes used by the my-meeting factories: an empty mutable entry list, and a
 * MyMeetingAdapter wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MyMeetingAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public abstract class MyMeetingModule {
    static List<MeetingInfo.ListBean> provideMyMeetingList(){
        // Never null, so the factory's check always passes.
        return new ArrayList<>();
    }
    static MyMeetingAdapter provideMyMeetingAdapter(List<MeetingInfo.ListBean> list){
        return new MyMeetingAdapter(list);
    }

}
