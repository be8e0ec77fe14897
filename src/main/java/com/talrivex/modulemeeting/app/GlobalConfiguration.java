/*
 * Plugs the module into the framework's ConfigModule hooks. Only the app-lifecycle hook does any
 * work: it adds a MeetingConfigModule, whose callbacks then run alongside the application's own.
 * The fragment, activity and global-option hooks are empty, so the module adds no callbacks there
 * and changes no framework defaults.
 */
package com.talrivex.modulemeeting.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new MeetingConfigModule());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }
}
