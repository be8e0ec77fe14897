/*
 * Declares how ModuleIntroActivity is injected: the Builder takes an AppComponent and a
 * PhoneCallView, build() returns the component, and inject fills the activity's dependencies.
 */
package com.talrivex.workplatform.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.contract.PhoneCallView;
import com.talrivex.workplatform.mvp.ui.activity.ModuleIntroActivity;

/**
 * Component that injects {@link ModuleIntroActivity}.
 */
public interface ModuleIntroComponent {
    void inject(ModuleIntroActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(PhoneCallView view);

        ModuleIntroComponent build();
    }
}
