/*
 * Turns the gap between two instants into a relative-time phrase such as minutes, hours or days
 * ago, and uses a calendar date for larger gaps. Each language's word set sits behind TimeTexts
 * and is registered in the static formatters map. formatTimeAgo passes millisecond times to
 * formatTimeDiff, which picks the size bucket and joins the value with a past or future suffix.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeLineUtils {

    /**
     * Supplies only the wording; formatTimeDiff decides which method to call and when suffixes are
     * dropped.
     */
    interface TimeTexts {

        String futureSuffix();

        String pastSuffix();

        String formatSingleMinute(int minutes);

        String formatMinutes(int minutes);

        String justNow();

        boolean supportsYesterday();

        String formatSingleDay(int days);

        boolean supportsDayBeforeYesterday();

        String formatDays(int days);

        String formatHours(int hours);
    }

    static class ChineseTexts implements TimeTexts {
        @Override
        public String formatSingleMinute(int minutes) {
            return minutes + "分钟";
        }

        @Override
        public String formatMinutes(int minutes) {
            return minutes + "分钟";
        }

        @Override
        public String formatHours(int hours) {
            return hours + "小时";
        }

        @Override
        public String formatSingleDay(int days) {
            return days + "天";
        }

        @Override
        public String formatDays(int days) {
            return days + "天";
        }

        @Override
        public String futureSuffix() {
            return "后";
        }

        @Override
        public String pastSuffix() {
            return "前";
        }

        @Override
        public String justNow() {
            return "刚刚";
        }

        @Override
        public boolean supportsYesterday() {
            return true;
        }

        @Override
        public boolean supportsDayBeforeYesterday() {
            return true;
        }
    }

    static class EnglishTexts implements TimeTexts {
        @Override
        public String formatSingleMinute(int minutes) {
            return "a minute";
        }

        @Override
        public String formatMinutes(int minutes) {
            return minutes + " minutes";
        }

        @Override
        public String formatHours(int hours) {
            return hours + " hours";
        }

        @Override
        public String formatSingleDay(int days) {
            return "a day";
        }

        @Override
        public String formatDays(int days) {
            return days + " days";
        }

        @Override
        public String futureSuffix() {
            return " after";
        }

        @Override
        public String pastSuffix() {
            return " ago";
        }

        @Override
        public String justNow() {
            return "just now";
        }

        @Override
        public boolean supportsYesterday() {
            return true;
        }

        @Override
        public boolean supportsDayBeforeYesterday() {
            return true;
        }
    }

    /**
     * Keys must match the language argument exactly. An empty language falls back to "chinese",
     * but any other unknown key yields a null formatter and a NullPointerException.
     */
    static Map<String, TimeTexts> formatters = new HashMap<String, TimeTexts>() {
        {
            put("chinese", new ChineseTexts());
            put("english", new EnglishTexts());
        }
    };

    public static String formatTimeAgo(Date olderDate, Date newerDate, String language) {
        // olderDate must come first; null dates throw NullPointerException.
        return formatTimeDiff(olderDate.getTime(), newerDate.getTime(), language);
    }

    private static String formatTimeDiff(long foreTime, long backTime, String language) {
        language = TextUtils.isEmpty(language) ? "chinese" : language;
        TimeTexts formatter = formatters.get(language);
        // A negative gap means the first time is later; it switches to the future suffix and uses
        // the gap's magnitude.
        long diffTime = backTime - foreTime;
        String suffix;
        String diffValue;
        if (diffTime < 0) {
            diffTime = Math.abs(diffTime);
            suffix = formatter.futureSuffix();
        } else {
            suffix = formatter.pastSuffix();
        }
        // Any gap under 120,000 ms is shown as one minute. For example, 90 s in the past gives "a
        // minute ago" in English and "1分钟前" in Chinese.
        if (diffTime < 2 * 60 * 1000) { // 不足两分钟
            diffValue = formatter.formatSingleMinute(1);
            // The just-now text applies only to past gaps under 10 s, so a future gap of 5 s still
            // reads "a minute after". Comparing suffixes works because each language's two
            // suffixes differ.
            if (diffTime < 10 * 1000 && !suffix.equals(formatter.futureSuffix())) { // 不足10秒
                if (!TextUtils.isEmpty(formatter.justNow())) {
                    diffValue = formatter.justNow();
                    suffix = "";
                }
            }
        } else if (diffTime < 60 * 60 * 1000) { // 不足一小时
            // Integer division truncates, so 3,599,999 ms gives 59 minutes.
            int minute = (int) (diffTime / (60 * 1000));
            diffValue = formatter.formatMinutes(minute);
        } else if (diffTime < 24 * 60 * 60 * 1000) { // 不足一天
            // 90 minutes truncates to 1 hour, shown as "1 hours ago" in English.
            int hour = (int) (diffTime / (60 * 60 * 1000));
            diffValue = formatter.formatHours(hour);
        } else if (diffTime < 28L * 24 * 60 * 60 * 1000) { // 不足一个月
            int day = (int) (diffTime / (24 * 60 * 60 * 1000));
            // Days here run from 1 to 27. Days 1 and 2 use the day texts, and 3 to 27 fall through
            // to a month-day date with no suffix.
            if (day == 1 && formatter.supportsYesterday()) {
                diffValue = formatter.formatSingleDay(1);
            } else if (day == 2 && formatter.supportsDayBeforeYesterday()) {
                diffValue = formatter.formatDays(2);
            } else {
                suffix = "";
                // The pattern contains Chinese unit characters whatever the language, and
                // SimpleDateFormat uses the default locale and time zone. The first argument's
                // time is formatted even when it is the later one.
                diffValue = new SimpleDateFormat("M月d日").format(new Date(foreTime));
            }
        } else if (diffTime < 12L * 28 * 24 * 60 * 60 * 1000) { // 不足一年
            suffix = "";
            diffValue = new SimpleDateFormat("M月d日").format(new Date(foreTime));
        } else {
            suffix = "";
            diffValue = new SimpleDateFormat("yyyy年M月d日").format(new Date(foreTime));
        }
        return diffValue + suffix;
    }
}
