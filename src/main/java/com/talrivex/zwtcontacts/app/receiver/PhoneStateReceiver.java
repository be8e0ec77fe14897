/*
 * Logs under the "dev" tag and starts CallListenerService for every broadcast it receives,
 * ignoring the intent, just as AutoStartReceiver does.
 */
package com.talrivex.zwtcontacts.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talrivex.zwtcontacts.app.Service.CallListenerService;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("dev", "PhoneStateReceiver onReceive");
        CallListenerService.startService(context);
    }

}
