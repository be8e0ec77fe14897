/*
 * Declares injection into AllModuleActivity and a builder that takes an AppListView and an
 * AppComponent before build(); DaggerAllModuleComponent implements both.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.AppListView;
import com.talrivex.modulemine.mvp.ui.activity.AllModuleActivity;

public interface AllModuleComponent {

    void inject(AllModuleActivity activity);

    interface AllModuleComponentBuilder{

        AllModuleComponentBuilder appListView(AppListView view);
        AllModuleComponentBuilder appComponent(AppComponent appComponent);
        AllModuleComponent build();
    }
}
