package com.talrivex.modulegesturelock.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The gesture password of each phone number, with its "show track" setting and the tries left, kept in
 * the app's own preferences. A pattern is stored only as a hash of the number and the pattern.
 */
public class GesturePasswordManager {
    private static final String PREFS = "gesture_lock";
    private static final int MAX_RETRY_TIMES = 5;
    private static final GesturePasswordManager INSTANCE = new GesturePasswordManager();

    public static GesturePasswordManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String hash(String phoneNumber, String pattern) {
        return Md5Util.hashToBase36(phoneNumber + ":" + pattern);
    }

    public void savePassword(Context context, String phoneNumber, String pattern) {
        prefs(context).edit().putString("password_" + phoneNumber, hash(phoneNumber, pattern))
                .putInt("retry_" + phoneNumber, MAX_RETRY_TIMES).putBoolean("track_" + phoneNumber, true).apply();
    }

    public boolean isGestureEnabled(Context context, String phoneNumber) {
        return !TextUtils.isEmpty(prefs(context).getString("password_" + phoneNumber, null));
    }

    public boolean verifyGesturePassword(Context context, String phoneNumber, String pattern) {
        String saved = prefs(context).getString("password_" + phoneNumber, null);
        return saved != null && saved.equals(hash(phoneNumber, pattern));
    }

    /** Removes the number's pattern; its tries start again at five. */
    public void clearPassword(Context context, String phoneNumber) {
        prefs(context).edit().remove("password_" + phoneNumber).remove("retry_" + phoneNumber).apply();
    }

    public void clearGesturePassword(Context context, String phoneNumber) {
        clearPassword(context, phoneNumber);
    }

    public int getRetryTimes(Context context, String phoneNumber) {
        return prefs(context).getInt("retry_" + phoneNumber, MAX_RETRY_TIMES);
    }

    public void saveRetryTimes(Context context, String phoneNumber, int times) {
        prefs(context).edit().putInt("retry_" + phoneNumber, times).apply();
    }

    /** Whether the drawn track shows: on when a pattern is set, until the user turns it off. */
    public boolean isTrackEnabled(Context context, String phoneNumber) {
        return prefs(context).getBoolean("track_" + phoneNumber, false);
    }

    public void setTrackEnabled(Context context, String phoneNumber, boolean enabled) {
        prefs(context).edit().putBoolean("track_" + phoneNumber, enabled).apply();
    }

    public boolean isPatternVisible(Context context, String phoneNumber) {
        return isTrackEnabled(context, phoneNumber);
    }
}
