/*
 * Sets the badge count on Vivo launchers by broadcasting the package name, the launch activity's
 * class from HuaweiBadgeUpdater and the count.
 */
package com.talrivex.zwtcontacts.app.push.badge;

import android.content.Context;
import android.content.Intent;

/** Vivo launchers take the count by broadcast. */
final class VivoBadgeUpdater {
    private VivoBadgeUpdater() {
    }

    static void setBadgeCount(Context context, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", HuaweiBadgeUpdater.launcherClass(context));
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
