/*
 * Converts between epoch milliseconds and seconds shifted by the default time zone's raw offset,
 * ignoring DST. The two methods reverse each other except for the dropped sub-second part.
 */
package com.talrivex.moduleattendance.app.util;

import java.util.TimeZone;

public class TimeUtils {

    public static long toSeconds(long millis) {
        // For example, with an offset of +8h (28,800,000 ms), millis 0 gives 28800.
        long result = millis + TimeZone.getDefault().getRawOffset();
        return result / 1000;
    }

    public static long toMillis(long seconds) {
        return seconds * 1000 - TimeZone.getDefault().getRawOffset();
    }
}
