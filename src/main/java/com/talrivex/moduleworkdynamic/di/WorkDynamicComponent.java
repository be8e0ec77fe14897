/*
 * Declares an injector for WorkDynamicActivity and a builder that needs a WorkDynamicView and an
 * AppComponent before build can create the component.
 */
package com.talrivex.moduleworkdynamic.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleworkdynamic.mvp.contract.WorkDynamicView;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.WorkDynamicActivity;

public interface WorkDynamicComponent {
    void inject(WorkDynamicActivity activity);


    interface WorkDynamicBuilder {
        WorkDynamicBuilder module(WorkDynamicView view);

        WorkDynamicBuilder appComponent(AppComponent component);
        WorkDynamicComponent build();

    }
}
