/*
 * Contract for the component that fills a SendErrorRecordTabFragment: give the Builder an
 * EmptyStateView2 and the AppComponent, call build, then pass the fragment to inject.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.mvp.ui.fragment.SendErrorRecordTabFragment;

/**
 * Injects SendErrorRecordTabFragment. The builder takes the view and the AppComponent.
 */
public interface SendErrorRecordTabComponent {
    void inject(SendErrorRecordTabFragment fragment);

    interface Builder {
        SendErrorRecordTabComponent.Builder module(EmptyStateView2 view);

        SendErrorRecordTabComponent.Builder appComponent(AppComponent appComponent);

        SendErrorRecordTabComponent build();
    }
}
