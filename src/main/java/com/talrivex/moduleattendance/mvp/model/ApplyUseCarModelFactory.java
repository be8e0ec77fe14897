/*
 * Creates a new ApplyUseCarModel on every get(). It constructs the model with the repository
 * manager, then fills its gson and application fields from their providers. It keeps no cache, so
 * sharing one model requires wrapping it, as the components shown do with DoubleCheck around their
 * model factories.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates the ApplyUseCarModel with the repository manager, then its gson and application.
 */
public final class ApplyUseCarModelFactory implements Factory<ApplyUseCarModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ApplyUseCarModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ApplyUseCarModel get() {
        // Constructor injection runs first and field assignment second. Anything the model's
        // constructor reads from gson or application would still see null.
        ApplyUseCarModel instance = newInstance(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static ApplyUseCarModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ApplyUseCarModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model with only its constructor argument; gson and application stay unset unless
     * the caller assigns them.
     */
    public static ApplyUseCarModel newInstance(IRepositoryManager repositoryManager) {
        return new ApplyUseCarModel(repositoryManager);
    }
}
