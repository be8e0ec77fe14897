/*
 * Declares injection into DiningActivity and a builder that chains an EmptyStateView and an
 * AppComponent before build() returns the component.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.EmptyStateView;
import com.talrivex.modulemine.mvp.ui.activity.DiningActivity;

public interface DiningComponent {

    void inject(DiningActivity activity);

    interface DiningComponentBuilder{

        DiningComponentBuilder emptyStateView(EmptyStateView view);
        DiningComponentBuilder appComponent(AppComponent appComponent);
        DiningComponent build();
    }
}
