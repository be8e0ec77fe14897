/*
 * Empty application lifecycle hooks: attachBaseContext, onCreate and onTerminate all do nothing,
 * so registering this object adds no startup or shutdown work.
 */
package com.talrivex.modulebusinessplatform.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecyclesImpl implements AppLifecycles {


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
