/*
 * Connects this module to the framework's configuration hooks. Only the application-lifecycle hook
 * does anything: it adds a ModuleAppLifecycle so that this module's startup code runs with the
 * host Application. The other three hooks leave the builder and the callback lists unchanged.
 */
package com.talrivex.modulenotice.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 用来配置 module 中需要的全局配置信息
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    /**
     * A new ModuleAppLifecycle is added on each call, so it is registered once per call of this
     * hook.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //向 Application 的生命周期中注入一些自定义逻辑
        lifecycles.add(new ModuleAppLifecycle());
    }
}
