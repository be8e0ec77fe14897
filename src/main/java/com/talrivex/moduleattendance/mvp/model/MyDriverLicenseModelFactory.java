/*
 * Supplies MyDriverLicenseModel instances to Dagger from three stored providers. The get method
 * builds the model from the repository manager, then sets its gson and application fields through
 * MyDriverLicenseModelInjector, in that order. The factory holds no instance of its own, so each
 * get call creates a new model and asks every provider again.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyDriverLicenseModelFactory implements Factory<MyDriverLicenseModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public MyDriverLicenseModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MyDriverLicenseModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MyDriverLicenseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Uses only the repository manager; a model obtained this way has no gson or application until
     * the injector is called on it.
     */
    public static MyDriverLicenseModel newMyDriverLicenseModel(IRepositoryManager repositoryManager) {
        return new MyDriverLicenseModel(repositoryManager);
    }

    @Override
    public MyDriverLicenseModel get() {
        // The injector writes into this object, so it has to exist before the two field
        // assignments that follow.
        MyDriverLicenseModel instance = newMyDriverLicenseModel(repositoryManagerProvider.get());
        MyDriverLicenseModelInjector.injectGson(instance, gsonProvider.get());
        MyDriverLicenseModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
