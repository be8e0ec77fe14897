package me.jessyan.armscomponent.commonsdk.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.f0;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.NetworkInterceptor;
import me.jessyan.armscomponent.commonsdk.http.BaseUrlHolder;
import me.jessyan.armscomponent.commonsdk.http.CustomGsonConverterFactory;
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
    public void a(Context context, p.b_2 builder) {
        builder.a(RequestInterceptor.Level.NONE);
        builder.a(BaseUrlHolder.baseUrl);
        builder.a(new GlideImageLoader());
        builder.a(new ResponseErrorHandler());
        builder.a((AppModule.GsonConfiguration) (ct, gb) -> gb.serializeNulls().enableComplexMapKeySerialization());
        builder.a(new com.jess.arms.di.module.ClientModule.RetrofitConfiguration() {
                    @Override
                    public void a(Context context, Retrofit.Builder builder) {
                        builder.addConverterFactory(CustomGsonConverterFactory.create());
                    }
                });
        builder.a(new com.jess.arms.di.module.ClientModule.OkhttpConfiguration() {
                    @Override
                    public void a(Context context, OkHttpClient.Builder builder) {
                        TimeoutInterceptor interceptor = new TimeoutInterceptor();
                        interceptor.setConnectTimeout(30);
                        interceptor.setReadTimeout(30);
                        interceptor.setWriteTimeout(30);
                        builder.addInterceptor(interceptor);
                        builder.addNetworkInterceptor(new NetworkInterceptor());
                        builder.sslSocketFactory(SslHelper.createSslSocketFactory(), SslHelper.createTrustManager());
                        builder.hostnameVerifier(SslHelper.createHostnameVerifier());
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                });
        builder.a((cxt, rb) -> {
                    rb.a(true);
                    return null;
                });

    }

    @Override
    public void b(Context context, List<com.jess.arms.base.delegate.AppLifecycles> list) {
        list.add(new com.jess.arms.base.delegate.AppLifecycles() {
            @Override
            @SuppressLint("MissingPermission")
            public void a(Application application) {
                //ARouter 初始化
                com.alibaba.android.arouter.launcher.ARouter.a(application);
                //Utils 初始化
                f0.a(application);
                MiscUtils.isDarkMode(context);
                //暗色模式
                AppCompatDelegate.setDefaultNightMode(AppPrefs.getDarkMode());
            }

            @Override
            public void a(Context context) {

            }

            @Override
            public void b(Application application) {

            }
        });
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleImpl());
    }

    @Override
    public void a(Context context, List<FragmentManager.l> list) {
        list.add(new FragmentLifecycleImpl());
    }
}
