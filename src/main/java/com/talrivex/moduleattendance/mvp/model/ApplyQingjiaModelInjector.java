/*
 * Static setters that write a Gson and an Application directly into an ApplyQingjiaModel's fields
 * after construction, with no null checks.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the injected fields of {@link ApplyQingjiaModel}.
 */
public final class ApplyQingjiaModelInjector {

    public static void injectGson(ApplyQingjiaModel model, Gson gson) {
        model.gson = gson;
    }

    public static void injectApplication(ApplyQingjiaModel model, Application application) {
        model.application = application;
    }
}
