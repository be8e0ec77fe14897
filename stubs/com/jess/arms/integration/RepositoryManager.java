/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/** Creates each Retrofit service once, on the app's one Retrofit, and keeps it. */
public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Application application, Retrofit retrofit) {
        this.application = application;
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.create(service);
            services.put(service, s);
        }
        return (T) s;
    }

    @Override
    public Context getContext() {
        return application;
    }
}
