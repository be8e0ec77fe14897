/*
 * Declares injection into CurrentServiceActivity and a builder whose chained setters take a
 * CurrentServiceView and an AppComponent before build() returns the component that performs
 * inject.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;
import com.talrivex.modulemine.mvp.ui.activity.CurrentServiceActivity;

public interface CurrentServiceComponent {

    void inject (CurrentServiceActivity activity);

    interface CurrentServiceComponentBuilder{


        CurrentServiceComponentBuilder currentServiceView(CurrentServiceView view);
        CurrentServiceComponentBuilder appComponent(AppComponent appComponent);
        CurrentServiceComponent build();

    }
}
