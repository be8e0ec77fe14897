package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Every get() produces a new MyDriverLicenseModel. The repository, gson and application are
 * fetched once per call, in that order.
 */
public final class MyDriverLicenseModelFactory implements b_2<MyDriverLicenseModel> {
    private final a_2<l> repositoryManagerProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public MyDriverLicenseModelFactory(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MyDriverLicenseModelFactory create(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        return new MyDriverLicenseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model with the repository only. Any caller using this method directly must inject
     * gson and application itself.
     */
    public static MyDriverLicenseModel newMyDriverLicenseModel(l repositoryManager) {
        return new MyDriverLicenseModel(repositoryManager);
    }

    @Override
    public MyDriverLicenseModel get() {
        MyDriverLicenseModel instance = newMyDriverLicenseModel(repositoryManagerProvider.get());
        // Runs after the constructor, so the MyDriverLicenseModel constructor cannot depend on
        // gson or application.
        MyDriverLicenseModelInjector.injectGson(instance, gsonProvider.get());
        MyDriverLicenseModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
