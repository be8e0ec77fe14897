/*
 * Supplies ZhiBanBiaoSubModel objects to Dagger. It keeps three providers. The get method builds
 * the model from a repository manager and then passes it to ZhiBanBiaoSubModelInjector for its
 * Gson and Application fields. Because there is no caching, each get call builds a new model and
 * reads every provider again.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZhiBanBiaoSubModelFactory implements Factory<ZhiBanBiaoSubModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZhiBanBiaoSubModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ZhiBanBiaoSubModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZhiBanBiaoSubModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only the repository manager goes to the constructor; gson and application stay unset until
     * injection.
     */
    public static ZhiBanBiaoSubModel newZhiBanBiaoSubModel(IRepositoryManager repositoryManager) {
        return new ZhiBanBiaoSubModel(repositoryManager);
    }

    @Override
    public ZhiBanBiaoSubModel get() {
        // The instance is created before injection because the injector assigns fields on an
        // object that already exists.
        ZhiBanBiaoSubModel instance = newZhiBanBiaoSubModel(repositoryManagerProvider.get());
        ZhiBanBiaoSubModelInjector.injectGson(instance, gsonProvider.get());
        ZhiBanBiaoSubModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
