/*
 * Builds ApplyQingjiaModel objects for Dagger. Each get() call asks the three providers for a
 * repository manager, a Gson and an Application. It constructs the model with the manager, then
 * hands the other two values to ApplyQingjiaModelInjector to set its fields. Nothing is cached, so
 * every get() returns a new model.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link ApplyQingjiaModel} instances and sets their injected fields.
 */
public final class ApplyQingjiaModelFactory implements Factory<ApplyQingjiaModel> {

    /**
     * The providers are read only inside get(), so each call asks them again rather than reusing
     * earlier values.
     */
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ApplyQingjiaModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }


    public static ApplyQingjiaModelFactory newInstance(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ApplyQingjiaModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model built here has only the repository manager. Its Gson and Application fields stay
     * unset until they are injected, as get() does next.
     */
    public static ApplyQingjiaModel createModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        return new ApplyQingjiaModel(appComponent);
    }

    @Override
    public ApplyQingjiaModel get() {
        ApplyQingjiaModel instance = createModel(repositoryManagerProvider.get());
        ApplyQingjiaModelInjector.injectGson(instance, gsonProvider.get());
        ApplyQingjiaModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

}
