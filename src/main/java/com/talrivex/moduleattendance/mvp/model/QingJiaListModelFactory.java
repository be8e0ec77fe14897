/*
 * Creates QingJiaListModel instances for Dagger. The factory keeps providers for a repository
 * manager, a Gson and an Application. In get the repository manager is passed to the constructor,
 * and the other two values are written into the new model by QingJiaListModelInjector. Nothing is
 * reused between calls, so every get call yields a separate model.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QingJiaListModelFactory implements Factory<QingJiaListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public QingJiaListModelFactory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static QingJiaListModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new QingJiaListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Takes only the repository manager; gson and application are not set by this path.
     */
    public static QingJiaListModel newQingJiaListModel(IRepositoryManager repositoryManager) {
        return new QingJiaListModel(repositoryManager);
    }

    @Override
    public QingJiaListModel get() {
        // Building the instance first matters, because the next two lines assign its fields and
        // need an existing object.
        QingJiaListModel instance = newQingJiaListModel(repositoryManagerProvider.get());
        QingJiaListModelInjector.injectGson(instance, gsonProvider.get());
        QingJiaListModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
