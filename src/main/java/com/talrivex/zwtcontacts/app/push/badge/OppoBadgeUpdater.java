package com.talrivex.zwtcontacts.app.push.badge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** Oppo launchers take the count through their badge provider. */
final class OppoBadgeUpdater {
    private OppoBadgeUpdater() {
    }

    static void setBadgeCount(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", count);
        try {
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
        } catch (RuntimeException e) {
            // not an Oppo launcher
        }
    }
}
