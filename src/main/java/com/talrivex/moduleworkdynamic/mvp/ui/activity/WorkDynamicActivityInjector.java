/*
 * Assigns a WorkDynamicAdapter to a WorkDynamicActivity's adapter field from outside the activity.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

public final class WorkDynamicActivityInjector {

    public static void setAdapter(WorkDynamicActivity injectee, WorkDynamicAdapter arg) {
        injectee.adapter = arg;
    }
}
