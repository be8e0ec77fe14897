/*
 * Supplies this module's application-lifecycle hooks. GlobalConfiguration registers an instance,
 * so attachBaseContext, onCreate and onTerminate are all called, and each has an empty body.
 */
package com.talrivex.moduleworkdynamic.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecycleImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }
    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
