/*
 * Runs as a started service that, on Android 8.0 and later, turns itself into a foreground service
 * with one fixed high-importance notification that opens MainTabActivity when tapped.
 * onStartCommand is the entry point and calls showForegroundNotification. That method builds the
 * notification, registers its channel and then calls startForeground, in that order. Binding is
 * not supported.
 */
package com.talrivex.zwtcontacts.app.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.mvp.ui.activity.MainTabActivity;

import timber.log.Timber;

public class ZWTService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Timber.tag("gyb").d("BootBroadcastReceiver：onReceive");
        // Below Android 8.0 nothing is posted, and the service stays an ordinary background
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotification(this, "1", "政务通通知", "您有新消息啦");
        }
        // The inherited Service result, not a custom one, tells the system whether to recreate the
        // service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showForegroundNotification(Context context, String id, String title,
                                            String content) {

        // The channel id joins the package name and the app name, so every call yields the same
        // id. Registering it again just updates the existing channel.
        String channelId = AppUtils.getAppPackageName() + AppUtils.getAppName();
        String channelName = AppUtils.getAppName() + "通知";

        // The id string "1" parses to notification id 1. startForeground rejects id 0, and a
        // non-numeric string would throw NumberFormatException here.
        int notifyId = Integer.valueOf(id);

        Intent intent = new Intent(context, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent slot and replaces
        // its extras. SINGLE_TOP reuses MainTabActivity when it is already on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                                                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(
                                                                                                       context,
                                                                                                       channelId)
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                                       R.drawable.logo_notification))
            .setOnlyAlertOnce(true)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.notice_logo_notification)
            .setColor(ContextCompat.getColor(context, R.color.public_colorAccent))
            .setAutoCancel(true).setLights(Color.GREEN, 1000, 1000)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setVibrate(new long[]{0, 200}).setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(
            Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later, importance, lights and vibration come from this channel, not
        // from the builder's priority and patterns above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                                                                              channelName,
                                                                              NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("推送消息");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(
                ContextCompat.getColor(context, android.R.color.holo_green_light));
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{0, 200});
            notificationChannel.setShowBadge(true);

            manager.createNotificationChannel(notificationChannel);
        }
        // The channel must exist before this call, because on Android 8.0 and later a foreground
        // notification with an unknown channel is rejected.
        startForeground(Integer.valueOf(notifyId), notificationBuilder.build());
    }
}
