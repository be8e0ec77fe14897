/*
 * Declares the contract that DaggerWorkPlatformNewComponent implements: give the Builder an
 * AppComponent and a PlatformListView, call build(), then inject WorkPlatformNewFragment.
 */
package com.talrivex.workplatform.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.contract.PlatformListView;
import com.talrivex.workplatform.mvp.ui.fragment.WorkPlatformNewFragment;

/**
 * Component that injects {@link WorkPlatformNewFragment}.
 */
public interface WorkPlatformNewComponent {
    void inject(WorkPlatformNewFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(PlatformListView view);

        WorkPlatformNewComponent build();
    }
}
