/*
 * Static setters that fill the gson and application fields of a QingJiaListModel after
 * construction; each writes one field.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the injected fields of {@link QingJiaListModel}.
 */
public final class QingJiaListModelInjector {

    public static void injectGson(QingJiaListModel model, Gson gson) {
        model.gson = gson;
    }

    public static void injectApplication(QingJiaListModel model, Application application) {
        model.application = application;
    }

}
