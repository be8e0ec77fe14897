/*
 * Declares a component that injects WorkPlatformNewFragment using a WorkPlatformView, the same
 * fragment that WorkPlatformNewComponent injects using a PlatformListView instead.
 */
package com.talrivex.workplatform.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.contract.WorkPlatformView;
import com.talrivex.workplatform.mvp.ui.fragment.WorkPlatformNewFragment;

/**
 * Component that injects {@link WorkPlatformNewFragment}.
 */
public interface WorkPlatformComponent {
    void inject(WorkPlatformNewFragment fragment);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(WorkPlatformView view);

        WorkPlatformComponent build();
    }
}
