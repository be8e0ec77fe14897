/*
 * Receives calls from the telecom framework as an in-call service. It attaches one shared state
 * callback to each added call and detaches it when the call is removed. Each added call also
 * starts CallListenerService, which shows the caller overlay.
 */
package com.talrivex.zwtcontacts.app.Service;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallService;

/**
 * 监听呼叫状态
 */
public class PhoneCallService extends InCallService {
    // 获取通话状态
    private Call.Callback mCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            // 可以跟踪当前的通话状态
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // 从InCallService中可以获取到当前通话，例如获取电话号码信息等
        call.registerCallback(mCallback);

        if (call.getState() != Call.STATE_RINGING) {
            call.getState();
        }

        if (call.getDetails() != null) {
            Call.Details details = call.getDetails();
            Uri handle = details.getHandle();
            String schemeSpecificPart = handle != null ? handle.getSchemeSpecificPart() : null;
        }
        // Any added call, ringing or not, triggers the start; startService ignores it while the
        // service is running.
        CallListenerService.startService(this);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // Removes the same shared callback instance that onCallAdded registered.
        call.unregisterCallback(mCallback);
    }

}
