/*
 * Uses each notification posted by any app as a trigger to start CallListenerService. Its static
 * start method returns early when the overlay preference is off or when the service is already
 * running. Removals only reach the superclass.
 */
package com.talrivex.zwtcontacts.app.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

@SuppressLint("OverrideAbstract")
public class NotificationService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Notification notification = sbn.getNotification();

        RemoteViews contentView = notification.contentView;

        PendingIntent contentIntent = notification.contentIntent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Notification.Action[] actions = notification.actions;

            Bundle extras = notification.extras;
            String notificationTitle = extras.getString(android.app.Notification.EXTRA_TITLE);
        }

        // This runs for every notification, and the checks inside startService stop repeated posts
        // from starting the service again.
        CallListenerService.startService(this);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
