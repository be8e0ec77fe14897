/*
 * Assigns the gson and application fields of a SearchGroupModel directly, after construction, in
 * the order SearchGroupModelFactory.get calls them.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SearchGroupModelInjector {
    public static void injectGson(SearchGroupModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SearchGroupModel instance, Application application) {
        instance.application = application;
    }
}
