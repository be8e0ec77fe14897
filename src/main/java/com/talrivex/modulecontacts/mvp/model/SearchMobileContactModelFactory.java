/*
 * Builds SearchMobileContactModel instances for Dagger from three providers: the repository
 * manager, Gson and Application. Each get() constructs the model with the repository manager. It
 * then passes the provided Gson and Application to SearchMobileContactModelMembersInjector's two
 * inject calls. The static create wraps the providers in a new factory. The static newInstance
 * returns a model that has had only its constructor run.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchMobileContactModelFactory implements dagger.internal.Factory<SearchMobileContactModel> {
    private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public SearchMobileContactModelFactory(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call yields a fresh model and reads each provider once. The constructor runs before
     * the Gson and Application injection, so it cannot use those values.
     */
    @Override
    public SearchMobileContactModel get() {
        SearchMobileContactModel instance = newInstance(repositoryManagerProvider.get());
        SearchMobileContactModelMembersInjector.injectGson(instance, gsonProvider.get());
        SearchMobileContactModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SearchMobileContactModelFactory create(javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        return new SearchMobileContactModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model from the repository manager alone. No Gson or Application is injected here.
     */
    public static SearchMobileContactModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        return new SearchMobileContactModel(repositoryManager);
    }
}
