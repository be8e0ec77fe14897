package com.talrivex.zwtcontacts.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.talrivex.zwtcontacts.mvp.model.config.AppConfig;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Application lifecycle hook, registered by GlobalConfiguration.
 */
public class ZwtAppDelegate implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
        // Done first, so classes in secondary dex files can be loaded where the platform lacks
        // native multidex.
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {

        //App启动时可以将一些不需要通过 GlobalConfiguration 配置的第三方框架,在此 onCreate 中初始化
        RetrofitUrlManager.getInstance().putDomain("moduleAPP", AppConfig.baseUrl);
        // The named "moduleAPP" domain and the global default point at the same base URL.
        RetrofitUrlManager.getInstance().setGlobalDomain(AppConfig.baseUrl);
        try {
            // From Android P, WebViews in different processes need separate data directories. The
            // suffix is set only when ProcessUtils.isMainProcess() is false, and any failure is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ProcessUtils.isMainProcess()) {
                //为 WebView 设置数据目录后缀
                WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName());
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onTerminate(Application application) {
        //App终止时可以在此 onTerminate 中进行一些操作,但不一定会被执行
    }
}
