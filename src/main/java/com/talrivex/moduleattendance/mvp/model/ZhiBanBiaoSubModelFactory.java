package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Every get() creates a separate ZhiBanBiaoSubModel. No instance is shared between calls or
 * callers.
 */
public final class ZhiBanBiaoSubModelFactory implements b_2<ZhiBanBiaoSubModel> {
    private final a_2<l> repositoryManagerProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public ZhiBanBiaoSubModelFactory(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ZhiBanBiaoSubModelFactory create(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        return new ZhiBanBiaoSubModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Takes only the repository argument. A model made by this method alone keeps gson and
     * application unset until they are injected.
     */
    public static ZhiBanBiaoSubModel newZhiBanBiaoSubModel(l repositoryManager) {
        return new ZhiBanBiaoSubModel(repositoryManager);
    }

    @Override
    public ZhiBanBiaoSubModel get() {
        ZhiBanBiaoSubModel instance = newZhiBanBiaoSubModel(repositoryManagerProvider.get());
        // Injection has to follow construction. Code in the ZhiBanBiaoSubModel constructor will
        // find both fields still unset.
        ZhiBanBiaoSubModelInjector.injectGson(instance, gsonProvider.get());
        ZhiBanBiaoSubModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
