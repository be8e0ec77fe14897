/*
 * Contract for the component that fills a ReviewErrorRecordActivity: get a Builder, give it both
 * inputs in any order, call build, then inject the activity.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.mvp.ui.activity.ReviewErrorRecordActivity;

/**
 * Injects ReviewErrorRecordActivity. The builder takes the view and the AppComponent.
 */
public interface ReviewErrorRecordComponent {
    void inject(ReviewErrorRecordActivity activity);

    interface Builder {
        ReviewErrorRecordComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Takes the activity's view; the implementation rejects null.
         */
        ReviewErrorRecordComponent.Builder module(RecordEmptyView view);

        ReviewErrorRecordComponent build();
    }
}
