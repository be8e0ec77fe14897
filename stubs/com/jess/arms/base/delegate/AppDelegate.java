/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the ConfigModules that the manifest names (meta-data whose value is "ConfigModule"), lets each
 * give its options and lifecycle hooks, and builds the {@link AppComponent} from them: Retrofit over
 * OkHttp with the base URL and the global HTTP handler, Gson, the image loader, the activity stack
 * and the error handler.
 */
public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> modules;
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;

    public AppDelegate(Context context) {
        modules = parseModules(context);
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, appLifecycles);
            module.injectActivityLifecycle(context, activityLifecycles);
            module.injectFragmentLifecycle(context, fragmentLifecycles);
        }
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to read the ConfigModules of the manifest", e);
        }
        return modules;
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(application, builder);
        }
        appComponent = buildComponent(application, builder.build());
        application.registerActivityLifecycleCallbacks(new ActivityLifecycle(AppManager.getAppManager(), fragmentLifecycles));
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private static AppComponent buildComponent(Application application, GlobalConfigModule config) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.handler, config.printHttpLogLevel));
        for (ClientModule.OkhttpConfiguration c : config.okhttpConfigurations) {
            c.configOkhttp(application, okhttp);
        }
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(config.baseUrl).client(okhttp.build());
        for (ClientModule.RetrofitConfiguration c : config.retrofitConfigurations) {
            c.configRetrofit(application, retrofit);
        }
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        IRepositoryManager repositoryManager = new RepositoryManager(application, retrofit.build());
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(config.responseErrorListener).build();
        ImageLoader imageLoader = new ImageLoader(config.loaderStrategy);
        // The component is one plain object made here rather than a Dagger component, so it has no
        // inject method and gives only these six objects, fewer than the AppComponent of MVPArms.
        return new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public AppManager appManager() {
                return AppManager.getAppManager();
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }
}
