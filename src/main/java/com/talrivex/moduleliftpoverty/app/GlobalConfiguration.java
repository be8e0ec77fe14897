/*
 * Plugs this module into the framework's configuration. Its only contribution is an application
 * lifecycle handler; options, activity callbacks and fragment callbacks are left untouched.
 */
package com.talrivex.moduleliftpoverty.app;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        // Appending to the shared list lets this module's startup code run beside the handlers
        // that other modules register.
        lifecycles.add(new LiftPovertyAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
