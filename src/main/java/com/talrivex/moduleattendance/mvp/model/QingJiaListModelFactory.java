package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Every get() builds a separate QingJiaListModel and fills it from the three suppliers, one call
 * each.
 */
public final class QingJiaListModelFactory implements b_2<QingJiaListModel> {
    private final a_2<l> repositoryManagerProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public QingJiaListModelFactory(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static QingJiaListModelFactory create(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        return new QingJiaListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model with the repository only. gson and application stay unset until they are
     * injected.
     */
    public static QingJiaListModel newQingJiaListModel(l repositoryManager) {
        return new QingJiaListModel(repositoryManager);
    }

    @Override
    public QingJiaListModel get() {
        QingJiaListModel instance = newQingJiaListModel(repositoryManagerProvider.get());
        // Injection here goes through QingJiaListModel_MembersInjector, not a
        // QingJiaListModelInjector like the sibling factories. It still runs only after
        // construction.
        QingJiaListModel_MembersInjector.injectGson(instance, gsonProvider.get());
        QingJiaListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
