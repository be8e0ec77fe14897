package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * get() never reuses a PlayCardTodayModel. Each call constructs one and fills it from the three
 * suppliers.
 */
public final class PlayCardTodayModelFactory implements b_2<PlayCardTodayModel> {
    private final a_2<l> repositoryManagerProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public PlayCardTodayModelFactory(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static PlayCardTodayModelFactory create(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        return new PlayCardTodayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructor call with only the repository. gson and application remain unset until the
     * injector methods run.
     */
    public static PlayCardTodayModel newPlayCardTodayModel(l repositoryManager) {
        return new PlayCardTodayModel(repositoryManager);
    }

    @Override
    public PlayCardTodayModel get() {
        PlayCardTodayModel instance = newPlayCardTodayModel(repositoryManagerProvider.get());
        // Fields are filled only after construction, so the PlayCardTodayModel constructor must
        // not read gson or application.
        PlayCardTodayModelInjector.injectGson(instance, gsonProvider.get());
        PlayCardTodayModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
