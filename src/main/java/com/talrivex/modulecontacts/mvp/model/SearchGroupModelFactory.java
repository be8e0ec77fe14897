package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Factory for SearchGroupModel. Each get() call builds a new instance and reads all three
 * providers again.
 */
public final class SearchGroupModelFactory implements c.b.b_2<SearchGroupModel> {
    private final d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider;
    private final d.a.a_2<Gson> gsonProvider;
    private final d.a.a_2<Application> applicationProvider;

    public SearchGroupModelFactory(d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchGroupModel get() {
        // The repository manager is the only constructor argument. Gson and Application are
        // assigned after construction, so they are still unset while the constructor runs.
        SearchGroupModel instance = newInstance(repositoryManagerProvider.get());
        SearchGroupModelInjector.injectGson(instance, gsonProvider.get());
        SearchGroupModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SearchGroupModelFactory create(d.a.a_2<com.jess.arms.c.l> repositoryManagerProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
        return new SearchGroupModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Sets only the constructor argument. A caller using this directly must assign gson and
     * application itself.
     */
    public static SearchGroupModel newInstance(com.jess.arms.c.l repositoryManager) {
        return new SearchGroupModel(repositoryManager);
    }
}
