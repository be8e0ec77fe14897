package com.talrivex.moduleliftpoverty.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * The poverty-relief module's {@link AppLifecycles}, registered by GlobalConfiguration. Like the other
 * modules' hooks, it has nothing to set up.
 */
public class LiftPovertyAppLifecycles implements AppLifecycles {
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
