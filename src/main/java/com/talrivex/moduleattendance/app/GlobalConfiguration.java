/*
 * Configures the attendance module for the framework. The framework calls the inject methods at
 * startup, and the only thing this module adds is an AttendanceAppLifecycle on the application
 * lifecycle list, so its onCreate runs together with the application's. Global options, activity
 * callbacks and fragment callbacks are left unchanged.
 */
package com.talrivex.moduleattendance.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * <GlobalConfigModule>描述：考勤模块配置</p>
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Without this entry the attendance domain is never registered and the chart utilities are
        // never initialized.
        lifecycles.add(new AttendanceAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }
}
