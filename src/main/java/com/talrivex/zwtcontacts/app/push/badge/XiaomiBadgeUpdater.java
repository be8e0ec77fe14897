/*
 * Sets the badge count on Xiaomi launchers by broadcasting the component as "package/launchClass"
 * and the count as text.
 */
package com.talrivex.zwtcontacts.app.push.badge;

import android.content.Context;
import android.content.Intent;

/** Xiaomi launchers take the count by broadcast. */
final class XiaomiBadgeUpdater {
    private XiaomiBadgeUpdater() {
    }

    static void setBadgeCount(Context context, int count) {
        Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
        intent.putExtra("android.intent.extra.update_application_component_name",
                context.getPackageName() + "/" + HuaweiBadgeUpdater.launcherClass(context));
        // A count of 0 is sent as an empty string rather than "0"; any other count, e.g. 3, is
        // sent as "3".
        intent.putExtra("android.intent.extra.update_application_message_text", count == 0 ? "" : String.valueOf(count));
        context.sendBroadcast(intent);
    }
}
