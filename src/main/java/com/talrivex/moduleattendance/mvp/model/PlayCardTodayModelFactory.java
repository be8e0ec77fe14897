/*
 * Produces PlayCardTodayModel objects for Dagger. Three providers are held from construction,
 * either directly or through create. On get the model is built around a repository manager and
 * then receives a Gson and an Application via PlayCardTodayModelInjector. No result is cached, so
 * each get call gives a new model and queries every provider once.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayCardTodayModelFactory implements Factory<PlayCardTodayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PlayCardTodayModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PlayCardTodayModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlayCardTodayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model from the repository manager alone, leaving gson and application unset for
     * the injector to fill.
     */
    public static PlayCardTodayModel newPlayCardTodayModel(IRepositoryManager repositoryManager) {
        return new PlayCardTodayModel(repositoryManager);
    }

    @Override
    public PlayCardTodayModel get() {
        // The object has to exist before injection, since the injector only assigns fields on an
        // instance it is handed.
        PlayCardTodayModel instance = newPlayCardTodayModel(repositoryManagerProvider.get());
        PlayCardTodayModelInjector.injectGson(instance, gsonProvider.get());
        PlayCardTodayModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
