/*
 * When the Application is created, this registers this module's base URL with RetrofitUrlManager
 * under the domain key "modulenotice". The attach and terminate callbacks do nothing.
 */
package com.talrivex.modulenotice.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.talrivex.modulenotice.mvp.model.network.ModuleNoticeConstants;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ModuleAppLifecycle implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }

    /**
     * Requests that name the "modulenotice" domain can only be redirected after this mapping is
     * registered.
     */
    @Override
    public void onCreate(Application application) {
        //切换URL
        RetrofitUrlManager.getInstance().putDomain("modulenotice", ModuleNoticeConstants.baseUrl);

    }

    @Override
    public void onTerminate(Application application) {

    }
}
