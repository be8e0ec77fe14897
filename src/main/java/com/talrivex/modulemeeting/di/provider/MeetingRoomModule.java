/*
 * Static recipes used by the room factories: an empty mutable room list, and a MeetingRoomAdapter
 * wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingRoomAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public abstract class MeetingRoomModule {
    static List<MeetingRoomInfo> provideRoomList(){
        // Never null, so the factory's check always passes.
        return new ArrayList<>();
    }

    static MeetingRoomAdapter provideRoomAdapter(List<MeetingRoomInfo> list){
        return new MeetingRoomAdapter(list);
    }
}
