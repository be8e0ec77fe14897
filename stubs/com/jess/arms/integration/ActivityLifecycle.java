/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Keeps {@link AppManager} current and hands the ConfigModules' fragment callbacks to every activity. */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager appManager;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    public ActivityLifecycle(AppManager appManager, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.appManager = appManager;
        this.fragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appManager.addActivity(activity);
        if (activity instanceof FragmentActivity) {
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Stopping an activity leaves it as the current one in this stub, while MVPArms clears the
     * current activity here when it is the one stopping.
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appManager.removeActivity(activity);
    }
}
