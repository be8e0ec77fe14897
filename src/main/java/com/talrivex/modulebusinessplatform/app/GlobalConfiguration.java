/*
 * Configuration module whose only effect is registering one AppLifecyclesImpl through
 * injectAppLifecycle. The options, fragment-lifecycle and activity-lifecycle hooks are left empty,
 * so the builder and those callback lists are passed back unchanged. Because the registered
 * lifecycle is itself empty, this module currently adds no behaviour at application start.
 */
package com.talrivex.modulebusinessplatform.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // Appends to the list it is given, leaving any entries already in it in place.
        list.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
