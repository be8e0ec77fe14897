package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Every get() returns a new MyAttendanceModel. Each of the three suppliers is asked once per call:
 * the repository first, then gson, then application.
 */
public final class MyAttendanceModelFactory implements b_2<MyAttendanceModel> {
    private final a_2<l> repositoryManagerProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public MyAttendanceModelFactory(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MyAttendanceModelFactory create(
            a_2<l> repositoryManagerProvider,
            a_2<Gson> gsonProvider,
            a_2<Application> applicationProvider) {
        return new MyAttendanceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Used by get() but also callable alone. A model built only here has no gson or application
     * set.
     */
    public static MyAttendanceModel newMyAttendanceModel(l repositoryManager) {
        return new MyAttendanceModel(repositoryManager);
    }

    @Override
    public MyAttendanceModel get() {
        MyAttendanceModel instance = newMyAttendanceModel(repositoryManagerProvider.get());
        // The constructor has already finished at this point, so it cannot see either injected
        // value.
        MyAttendanceModelInjector.injectGson(instance, gsonProvider.get());
        MyAttendanceModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
