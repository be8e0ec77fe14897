/*
 * Stores the given Gson and Application in fields of a PlayCardTodayModel by plain assignment, so
 * a null argument leaves that field null.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PlayCardTodayModelInjector {
    public static void injectGson(PlayCardTodayModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(PlayCardTodayModel instance, Application application) {
        instance.application = application;
    }
}
