package com.talrivex.modulemine.app.utils.FloatPermission;

import android.content.Context;
import android.provider.Settings;

/** Whether the app may draw over other apps, which the incoming-call card needs. */
public final class FloatPermissionManager {
    private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();

    private FloatPermissionManager() {
    }

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }
}
