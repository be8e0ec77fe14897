/*
 * Application lifecycle hook for the module. When the application is created, it registers the
 * module's server domain with the URL manager. Base-context attachment and termination do nothing.
 */
package com.talrivex.modulemeeting.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MeetingConfigModule implements AppLifecycles {

    @Override
    public void onCreate(Application application) {
        // Maps the domain name "meeting" to the app's server address in RetrofitUrlManager.
        RetrofitUrlManager.getInstance().putDomain("meeting", ZwtUtils.baseUrl);
    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
