/*
 * Holds the static recipes the device factories call: an empty mutable equipment list, and a
 * DeviceAdapter wrapping a given list.
 */
package com.talrivex.modulemeeting.di.provider;

import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

/**
 * 设备列表
 */
public abstract class DeviceModule {
    /**
     * Never returns null, so the factory's null check always passes here.
     */
    static List<MeetingRoomInfo.EquJsonStrBean> provideEquipmentList(){
        return new ArrayList<>();
    }

    static DeviceAdapter provideDeviceAdapter(List<MeetingRoomInfo.EquJsonStrBean> list){
        return new DeviceAdapter(list);
    }
}
