/*
 * Registers the contacts module's base URL with RetrofitUrlManager under the domain name
 * "modulecontacts" when the application is created; the attach and terminate hooks do nothing.
 */
package com.talrivex.modulecontacts.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.talrivex.modulecontacts.mvp.model.remote.ContactConstants;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ContactsAppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {

    }
    /**
     * 初始化时为通讯录模块注册独立的域名。
     */
    @Override
    public void onCreate(Application application) {
        RetrofitUrlManager.getInstance().putDomain("modulecontacts", ContactConstants.keyPrefix);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
