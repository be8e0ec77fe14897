/*
 * Sets the gson and application fields of a MyDriverLicenseModel to the given values by direct
 * assignment; null is accepted and stored.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyDriverLicenseModelInjector {
    public static void injectGson(MyDriverLicenseModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MyDriverLicenseModel instance, Application application) {
        instance.application = application;
    }
}
