/*
 * Static device helpers: a permission check against this app's own package, a device identifier
 * that falls back through several sources, and a string of random characters.
 */
package com.talrivex.modulegesturelock.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Random;

public class DeviceUtils {
    public static boolean hasPermission(Context ctx, String permission) {
        PackageManager pkm = ctx.getPackageManager();
        return pkm.checkPermission(permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Returns an empty string when READ_PHONE_STATE is not granted. With the permission it tries
     * the telephony device ID, then ANDROID_ID, then a fixed literal, so the result is never
     * empty.
     */
    public static String getDeviceId(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = "";
        if (hasPermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
            imei = tm.getDeviceId();

            if (TextUtils.isEmpty(imei)) {
                imei = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            if (TextUtils.isEmpty(imei)) {
                imei = "1234567890";
            }
        }
        return imei;
    }

    /**
     * 生成随机字符串
     */
    public static String randomString(int len) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            // nextInt(255) yields 0 to 254, so each char is 1 to 255. A len of 0 or less gives an
            // empty string.
            char tmp = (char) (random.nextInt(255) + 1);
            sb.append(tmp);
        }
        return sb.toString();
    }
}
