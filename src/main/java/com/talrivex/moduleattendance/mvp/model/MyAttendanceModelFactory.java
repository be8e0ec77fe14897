/*
 * Builds MyAttendanceModel objects for Dagger. The constructor and create only keep three
 * providers. Each get call takes a repository manager to construct the model, then takes a Gson
 * and an Application and writes them in through MyAttendanceModelInjector. Nothing is cached here,
 * so every get call returns a new model; whether the injected values are shared depends on the
 * providers.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyAttendanceModelFactory implements Factory<MyAttendanceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public MyAttendanceModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MyAttendanceModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MyAttendanceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructs the model with only the repository manager; gson and application stay unset until
     * the injector writes them.
     */
    public static MyAttendanceModel newMyAttendanceModel(IRepositoryManager repositoryManager) {
        return new MyAttendanceModel(repositoryManager);
    }

    @Override
    public MyAttendanceModel get() {
        // Construction must come first, because the two injector calls assign fields on an
        // instance that already exists.
        MyAttendanceModel instance = newMyAttendanceModel(repositoryManagerProvider.get());
        MyAttendanceModelInjector.injectGson(instance, gsonProvider.get());
        MyAttendanceModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
