/*
 * Plugs the news module into the framework's configuration step. Of the four hooks, only
 * injectAppLifecycle contributes anything: it adds one NewsAppLifecycle so the module receives the
 * application's lifecycle callbacks. Global options, activity callbacks and fragment callbacks get
 * no additions.
 */
package com.talrivex.module_news.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * <p>描述：全局的配置信息，配置一些框架的配置信息
 */

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context,List<AppLifecycles> lifecycles) {
        //将新闻模块的 AppLifecycles 注册到框架中
        lifecycles.add(new NewsAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
