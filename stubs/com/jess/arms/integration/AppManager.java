/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.integration;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the activities that are alive, in the order they were created. */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        synchronized (activities) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    /** The activity in front, or the last one created while none is resumed. */
    public Activity getTopActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.blankj.utilcode.util.Utils.getApp().startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    /** Finishes every activity except those of the given classes; a finished one is no longer the one in front. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> keep = Arrays.asList(excludeActivityClasses);
        synchronized (activities) {
            for (Activity activity : new ArrayList<>(activities)) {
                if (!keep.contains(activity.getClass())) {
                    activities.remove(activity);
                    activity.finish();
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }
            }
        }
    }

    /** Leaves the app: every activity is finished. */
    public void appExit() {
        killAll();
    }
}
