/*
 * Declares injection into EditModuleActivity and a builder whose chained setters accept an
 * AppListAllView and an AppComponent, after which build() returns the component.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.AppListAllView;
import com.talrivex.modulemine.mvp.ui.activity.EditModuleActivity;

public interface EditModuleComponent {

    void inject(EditModuleActivity activity);


    interface EditModuleComponentBuilder{

        EditModuleComponentBuilder appListAllView(AppListAllView view);
        EditModuleComponentBuilder appComponent(AppComponent appComponent);
        EditModuleComponent build();
    }

}
