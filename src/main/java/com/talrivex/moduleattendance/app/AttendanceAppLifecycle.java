/*
 * Registers the attendance base URL with RetrofitUrlManager under the domain key "attendance" and
 * initializes the MPAndroidChart utilities with the application when the app is created. The other
 * two lifecycle callbacks do nothing.
 */
package com.talrivex.moduleattendance.app;

import android.app.Application;
import android.content.Context;

import com.github.mikephil.charting.utils.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.talrivex.moduleattendance.mvp.model.config.AttendanceUrls;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * <p>描述：签到模块生命周期</p>
 */
public class AttendanceAppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(Application application) {
        // Requests tagged with the "attendance" domain are redirected to this base URL, so this
        // has to run before any such request is sent.
        RetrofitUrlManager.getInstance().putDomain("attendance", AttendanceUrls.baseUrl);

        Utils.init(application);
    }

    @Override
    public void attachBaseContext(Context context) {
    }

    @Override
    public void onTerminate(Application application) {
    }

}
