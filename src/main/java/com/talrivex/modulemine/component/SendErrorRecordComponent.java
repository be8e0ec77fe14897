/*
 * Contract for the component that fills a SendErrorRecordActivity: give the Builder a
 * ListEmptyView and the AppComponent, call build, then pass the activity to inject.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
import com.talrivex.modulemine.mvp.ui.activity.SendErrorRecordActivity;

/**
 * Injects SendErrorRecordActivity. The builder takes the view and the AppComponent.
 */
public interface SendErrorRecordComponent {
    void inject(SendErrorRecordActivity activity);

    interface Builder {
        SendErrorRecordComponent.Builder module(ListEmptyView view);

        SendErrorRecordComponent.Builder appComponent(AppComponent appComponent);

        SendErrorRecordComponent build();
    }
}
