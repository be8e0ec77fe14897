/*
 * Builds SearchGroupModel instances for Dagger. It holds providers for the repository manager,
 * Gson and Application. Each get() reads each provider once, constructs the model with the
 * repository manager, and then fills its Gson and Application fields through
 * SearchGroupModelInjector. The static create wraps three providers in a new factory. The static
 * newInstance builds a bare model and does no field injection.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchGroupModelFactory implements dagger.internal.Factory<SearchGroupModel> {
    private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public SearchGroupModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call returns a new model. The gson and application fields are set only after the
     * constructor has run, so the constructor cannot use them.
     */
    @Override
    public SearchGroupModel get() {
        SearchGroupModel instance = newInstance(repositoryManagerProvider.get());
        SearchGroupModelInjector.injectGson(instance, gsonProvider.get());
        SearchGroupModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SearchGroupModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        return new SearchGroupModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Passes only the repository manager to the constructor. A model made this way keeps gson and
     * application unset until the injector methods are called.
     */
    public static SearchGroupModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        return new SearchGroupModel(repositoryManager);
    }
}
