/*
 * Declares an injector for CreateWorkPlanActivity and a builder that needs an AttachmentView and
 * an AppComponent before build can create the component.
 */
package com.talrivex.moduleworkdynamic.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.mvp.ui.activity.CreateWorkPlanActivity;

public interface CreateWorkPlanComponent {
    void inject(CreateWorkPlanActivity activity);


    interface CreateWorkPlanBuilder {
        CreateWorkPlanBuilder module(AttachmentView view);

        CreateWorkPlanBuilder appComponent(AppComponent component);
        CreateWorkPlanComponent build();

    }
}
