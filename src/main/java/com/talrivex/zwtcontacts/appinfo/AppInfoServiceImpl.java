/*
 * Exposes app-level actions as a router service: opening a local file in the X5 file reader of
 * QbSdk, and starting the call listener service.
 */
package com.talrivex.zwtcontacts.appinfo;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrivex.zwtcontacts.app.Service.CallListenerService;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

import me.jessyan.armscomponent.commonservice.app.service.AppInfoService;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/service/AppInfoService", name = "主模块服务")
public class AppInfoServiceImpl implements AppInfoService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openFileByX5(Context context, String filePath)
    {
        // openFileReader gets local set to true, style 1 and a menuData JSON that holds this app's
        // package name.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("local", "true");
        params.put("style", "1");
        JSONObject localJson = new JSONObject();
        try
        {
            localJson.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        params.put("menuData", localJson.toString());
        QbSdk.getMiniQBVersion(context);
        // The reader's return code and any value passed back to the callback are only logged.
        Log.d("gyb", "openFileReader,ret =" + QbSdk.openFileReader(context, filePath, params, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.d("gyb", "onReceiveValue,val =" + s);
            }
        }));
    }

    @Override
    public void startCallListenerService(Context context) {
        // Hands the caller's context to CallListenerService.startService.
        CallListenerService.startService(context);
    }
}
