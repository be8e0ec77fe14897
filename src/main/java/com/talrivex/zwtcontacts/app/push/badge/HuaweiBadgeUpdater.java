/*
 * Sets the app icon's badge count on Huawei launchers by calling the launcher's badge content
 * provider with the package name, the launch activity's class and the count. Its launch class
 * lookup is shared with the Vivo and Xiaomi updaters.
 */
package com.talrivex.zwtcontacts.app.push.badge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** Huawei launchers take the count through their badge provider. */
final class HuaweiBadgeUpdater {
    private HuaweiBadgeUpdater() {
    }

    static void setBadgeCount(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcherClass(context));
        extra.putInt("badgenumber", count);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (RuntimeException e) {
            // not a Huawei launcher
        }
    }

    /**
     * Reads the class of the activity that launches this package; all three updaters name the app
     * by this class.
     */
    static String launcherClass(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
    }
}
