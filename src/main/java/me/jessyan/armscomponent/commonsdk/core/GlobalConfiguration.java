/*
 * Arms framework configuration module that supplies the app-wide network, image, JSON and cache
 * setup and registers the app, activity and fragment lifecycle hooks. The framework hands a
 * GlobalConfigModule builder to applyOptions and callback lists to the inject methods; this class
 * only adds to those lists and never replaces them. The OkHttp and Retrofit hooks receive the
 * framework's builders, so everything set there applies to the shared client. The dark-mode
 * default set at app creation is later read by ActivityLifecycleImpl when it styles system bars.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.NetworkInterceptor;
import me.jessyan.armscomponent.commonsdk.http.BaseUrlHolder;
import me.jessyan.armscomponent.commonsdk.http.GsonConverterFactory;
import me.jessyan.armscomponent.commonsdk.http.ResponseErrorHandler;
import me.jessyan.armscomponent.commonsdk.http.SslHelper;
import me.jessyan.armscomponent.commonsdk.http.TimeoutInterceptor;
import me.jessyan.armscomponent.commonsdk.glide.GlideImageLoader;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class GlobalConfiguration implements com.jess.arms.integration.ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level.NONE turns off the framework's request and response logging entirely.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL is read from BaseUrlHolder once, when options are applied; runtime switches
        // go through RetrofitUrlManager, hooked into the OkHttp builder below.
        builder.baseurl(BaseUrlHolder.baseUrl);
        builder.imageLoaderStrategy(new GlideImageLoader());
        builder.responseErrorListener(new ResponseErrorHandler());
        // Gson writes null fields instead of dropping them, and serializes maps with complex keys
        // as arrays of key and value pairs.
        builder.gsonConfiguration((AppModule.GsonConfiguration) (ct, gb) -> gb.serializeNulls().enableComplexMapKeySerialization());
        builder.retrofitConfiguration(new com.jess.arms.di.module.ClientModule.RetrofitConfiguration() {
                    @Override
                    public void configRetrofit(Context context, Retrofit.Builder builder) {
                        // The converter is this project's own GsonConverterFactory from its http
                        // package, not the one shipped with Retrofit.
                        builder.addConverterFactory(GsonConverterFactory.create());
                    }
                });
        builder.okhttpConfiguration(new com.jess.arms.di.module.ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // Connect, read and write timeouts of 30 are set on a TimeoutInterceptor
                        // added as an application interceptor, which OkHttp runs before network
                        // interceptors.
                        TimeoutInterceptor interceptor = new TimeoutInterceptor();
                        interceptor.setConnectTimeout(30);
                        interceptor.setReadTimeout(30);
                        interceptor.setWriteTimeout(30);
                        builder.addInterceptor(interceptor);
                        builder.addNetworkInterceptor(new NetworkInterceptor());
                        // The TLS socket factory, trust manager and hostname verifier all come
                        // from SslHelper, so every connection made by this client follows its
                        // rules.
                        builder.sslSocketFactory(SslHelper.createSslSocketFactory(), SslHelper.createTrustManager());
                        builder.hostnameVerifier(SslHelper.createHostnameVerifier());
                        // Registers RetrofitUrlManager on this same builder so requests through
                        // the client can have their base URL switched at runtime.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                });
        builder.rxCacheConfiguration((cxt, rb) -> {
                    // RxCache may hand back expired cached data when the loader cannot provide
                    // fresh data.
                    rb.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });

    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> list) {
        // App-level startup: ARouter and the utility library are initialised with the Application,
        // then the stored preference from AppPrefs.getDarkMde becomes AppCompat's default night
        // mode.
        list.add(new com.jess.arms.base.delegate.AppLifecycles() {
            @Override
            @SuppressLint("MissingPermission")
            public void onCreate(Application application) {
                //ARouter 初始化
                com.alibaba.android.arouter.launcher.ARouter.init(application);
                //Utils 初始化
                Utils.init(application);
                MiscUtils.isDarkMode(context);
                //暗色模式
                AppCompatDelegate.setDefaultNightMode(AppPrefs.getDarkMde());
            }

            @Override
            public void attachBaseContext(Context context) {

            }

            @Override
            public void onTerminate(Application application) {

            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // Adds the hook that sets up each activity's toolbar, system bars and font scale on its
        // first start.
        list.add(new ActivityLifecycleImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLifecycleImpl());
    }
}
