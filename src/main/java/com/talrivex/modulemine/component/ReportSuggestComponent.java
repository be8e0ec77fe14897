/*
 * Declares a component that injects a ReportSuggestActivity, built from an AppComponent and a
 * HeaderImageView.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.HeaderImageView;
import com.talrivex.modulemine.mvp.ui.activity.ReportSuggestActivity;

public interface ReportSuggestComponent {

    void inject(ReportSuggestActivity activity);

    /**
     * Each setter returns the builder so the two inputs can be chained before build.
     */
    interface Builder {
        ReportSuggestComponent.Builder appComponent(AppComponent appComponent);

        ReportSuggestComponent.Builder module(HeaderImageView view);

        ReportSuggestComponent build();
    }
}
