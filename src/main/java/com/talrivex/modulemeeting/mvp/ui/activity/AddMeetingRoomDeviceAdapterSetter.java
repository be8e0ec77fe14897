/*
 * Stores a DeviceAdapter in the host AddMeetingRoomActivity's deviceAdapter field, which must be
 * non-private for this same-package write.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import com.talrivex.modulemeeting.mvp.ui.adapter.DeviceAdapter;

public final class AddMeetingRoomDeviceAdapterSetter {
    public static void injectDeviceAdapter(AddMeetingRoomActivity host, DeviceAdapter deviceAdapter) {
        host.deviceAdapter = deviceAdapter;
    }
}
