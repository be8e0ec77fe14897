/*
 * Declares the contract that DaggerWorkplatformAllComponent implements: give the Builder an
 * AppComponent and an AppModuleView, call build(), then inject WorkplatformAllActivity.
 */
package com.talrivex.workplatform.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.contract.AppModuleView;
import com.talrivex.workplatform.mvp.ui.activity.WorkplatformAllActivity;

/**
 * Component that injects {@link WorkplatformAllActivity}.
 */
public interface WorkplatformAllComponent {
    void inject(WorkplatformAllActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(AppModuleView view);

        WorkplatformAllComponent build();
    }
}
