/*
 * Connects this module to the framework's configuration through ConfigModule. Of the four hooks,
 * only the application-lifecycle one adds anything: it registers an AppLifecycleImpl. Activity
 * callbacks, fragment callbacks and global options are left untouched.
 */
package com.talrivex.moduleworkdynamic.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // A new instance is added on every call, so calling this twice registers the hooks twice.
        lifecycles.add(new AppLifecycleImpl());
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

}
