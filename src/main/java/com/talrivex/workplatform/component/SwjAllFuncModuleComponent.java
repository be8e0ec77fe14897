/*
 * Declares how SwjAllFuncModuleActivity is injected: the Builder takes an AppComponent and a
 * PermissionView, build() returns the component, and inject then fills the activity's
 * dependencies.
 */
package com.talrivex.workplatform.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.contract.PermissionView;
import com.talrivex.workplatform.mvp.ui.activity.SwjAllFuncModuleActivity;

/**
 * Component that injects {@link SwjAllFuncModuleActivity}.
 */
public interface SwjAllFuncModuleComponent {
    void inject(SwjAllFuncModuleActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(PermissionView view);

        SwjAllFuncModuleComponent build();
    }
}
