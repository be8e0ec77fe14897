/*
 * Declares a component that injects a ReportErrorActivity, built from an AppComponent and a
 * MineEmptyView.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.MineEmptyView;
import com.talrivex.modulemine.mvp.ui.activity.ReportErrorActivity;

public interface ReportErrorComponent {

    void inject(ReportErrorActivity activity);

    /**
     * Each setter returns the builder so the two inputs can be chained before build.
     */
    interface Builder {
        ReportErrorComponent.Builder appComponent(AppComponent appComponent);

        ReportErrorComponent.Builder module(MineEmptyView view);

        ReportErrorComponent build();
    }
}
