/*
 * Builds MonthViewModel instances for dependency injection, with the repository manager passed to
 * the constructor and gson and application assigned to the model's fields afterwards.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates the MonthViewModel with the repository manager, then its gson and application.
 */
public final class MonthViewModelFactory implements Factory<MonthViewModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MonthViewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call makes a new model and asks every provider once. The fields are set only after
     * construction, so the model's constructor still sees gson and application unset.
     */
    @Override
    public MonthViewModel get() {
        MonthViewModel instance = newInstance(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Only wraps the three providers; nothing is read from them until get is called.
     */
    public static MonthViewModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MonthViewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Leaves gson and application unset; the caller must assign them, as get does.
     */
    public static MonthViewModel newInstance(IRepositoryManager repositoryManager) {
        return new MonthViewModel(repositoryManager);
    }
}
