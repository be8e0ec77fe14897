/*
 * Declares a component that injects a RechargeRecordActivity, built from an AppComponent and a
 * TimeFilterView.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.TimeFilterView;
import com.talrivex.modulemine.mvp.ui.activity.RechargeRecordActivity;

public interface RechargeRecordComponent {

    void inject(RechargeRecordActivity activity);

    /**
     * Both inputs are set through chainable calls before build returns the component.
     */
    interface Builder {
        RechargeRecordComponent.Builder appComponent(AppComponent appComponent);

        RechargeRecordComponent.Builder module(TimeFilterView view);

        RechargeRecordComponent build();
    }
}
