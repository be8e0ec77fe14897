/*
 * Sets the launcher-icon badge count through one strategy, chosen once from Build.MANUFACTURER
 * when the class loads. Huawei, vivo, oppo and xiaomi devices get a strategy that forwards the
 * count to the matching updater class. Every other maker gets a strategy that clamps the count and
 * sends a badge-update broadcast. The strategy is static and shared; each instance, made by from,
 * only holds the Context that is passed on every update.
 */
package com.talrivex.zwtcontacts.app.push.badge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class BadgeManager {
    /**
     * Assigned only by the static block below, so it stays fixed for the life of the process.
     */
    private static BadgeStrategy badgeStrategy;
    private Context context;

    private BadgeManager(Context context) {
        this.context = context;
    }

    /**
     * 初始化badge管理器
     *
     * @param context Context
     * @return BadgeManager
     */
    public static BadgeManager from(Context context) {
        return new BadgeManager(context);
    }

    /**
     * 代理实现，根据不同的设备厂商设置不同的代理实现
     */
    static {

        // Compares the whole string ignoring case, so "HUAWEI" matches. Any maker name not listed
        // falls through to the generic strategy.
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
            badgeStrategy = new HuaweiBadgeStrategy();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            badgeStrategy = new VivoBadgeStrategy();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            badgeStrategy = new OppoBadgeStrategy();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            badgeStrategy = new XiaomiBadgeStrategy();
        } else {
            badgeStrategy = new GenericBadgeStrategy();
        }
    }

    /**
     * 真正的实现方法
     *
     * @param badgeNum badge number
     */
    public void setBadgeCount(int badgeNum) {
        // Uses the Context captured by from, so the strategy receives the same Context on every
        // call made through this instance.
        badgeStrategy.updateBadge(context, badgeNum);
    }

    interface BadgeStrategy {
        void updateBadge(Context context, int badgeNum);
    }

    /**
     * Passes the count on unchanged, without the 0 to 99 clamping that the generic strategy
     * applies. The vivo, oppo and xiaomi strategies do the same with their own updaters.
     */
    static class HuaweiBadgeStrategy
            implements BadgeStrategy {
        @Override
        public void updateBadge(Context paramContext, int paramInt) {
            com.talrivex.zwtcontacts.app.push.badge.HuaweiBadgeUpdater.setBadgeCount(paramContext, paramInt);
        }
    }


    static class VivoBadgeStrategy
            implements BadgeStrategy {
        @Override
        public void updateBadge(Context paramContext, int paramInt) {
            com.talrivex.zwtcontacts.app.push.badge.VivoBadgeUpdater.setBadgeCount(paramContext, paramInt);
        }
    }


    static class OppoBadgeStrategy
            implements BadgeStrategy {
        @Override
        public void updateBadge(Context paramContext, int paramInt) {
            com.talrivex.zwtcontacts.app.push.badge.OppoBadgeUpdater.setBadgeCount(paramContext, paramInt);
        }
    }


    static class XiaomiBadgeStrategy
            implements BadgeStrategy {
        @Override
        public void updateBadge(Context paramContext, int paramInt) {
            com.talrivex.zwtcontacts.app.push.badge.XiaomiBadgeUpdater.setBadgeCount(paramContext, paramInt);
        }
    }


    static class GenericBadgeStrategy
            implements BadgeStrategy {
        /**
         * 三星设备开启badge
         *
         * @param context Context
         * @param count   badge number
         */
        @Override
        public void updateBadge(Context context, int count) {
            // Clamps the count into 0..99. For example, -3 and 0 become 0, 150 becomes 99, and 42
            // is kept.
            if (count < 1)
                count = 0;
            else if (count > 99)
                count = 99;
            // 获取当前app的启动类名
            String launcherClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            // 发送广播
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            //properties
            intent.putExtra("badge_count", count + "");//string
            // The package and launcher class name are sent with the count, and the count is put as
            // a string, not an int.
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        }
    }
}
