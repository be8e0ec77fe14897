/*
 * Starts CallListenerService on any broadcast this receiver gets, after logging under the "dev"
 * tag; the intent's action and extras are never read.
 */
package com.talrivex.zwtcontacts.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talrivex.zwtcontacts.app.Service.CallListenerService;

public class AutoStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("dev", "AutoStartReceiver onReceive");
        //在onReceive方法启动服务
        CallListenerService.startService(context);
    }
}
