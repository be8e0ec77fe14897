package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Same shape as SearchGroupModelFactory. Each get() returns a new SearchMobileContactModel built
 * from fresh provider values.
 */
public final class SearchMobileContactModelFactory implements c.b.b_2<SearchMobileContactModel> {
    private final d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider;
    private final d.a.a_2<Gson> gsonProvider;
    private final d.a.a_2<Application> applicationProvider;

    public SearchMobileContactModelFactory(d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchMobileContactModel get() {
        // The constructor receives only the repository manager. Gson and Application are set
        // afterwards through SearchMobileContactModelMembersInjector, so the constructor cannot
        // use them.
        SearchMobileContactModel instance = newInstance(repositoryManagerProvider.get());
        SearchMobileContactModelMembersInjector.injectGson(instance, gsonProvider.get());
        SearchMobileContactModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SearchMobileContactModelFactory create(d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
        return new SearchMobileContactModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Leaves gson and application unset.
     */
    public static SearchMobileContactModel newInstance(com.jess.arms.c.l repositoryManager) {
        return new SearchMobileContactModel(repositoryManager);
    }
}
