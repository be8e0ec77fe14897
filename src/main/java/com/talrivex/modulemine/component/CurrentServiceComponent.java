package com.talrivex.modulemine.component;

import com.jess.arms.a.a.a_2;
import com.talrivex.modulemine.mvp.contract.CurrentServiceView;
import com.talrivex.modulemine.mvp.ui.activity.CurrentServiceActivity;

/**
 * Injects CurrentServiceActivity; its builder takes a CurrentServiceView and the app component
 * before build().
 */
public interface CurrentServiceComponent {

    void inject (CurrentServiceActivity activity);

    interface CurrentServiceComponentBuilder{


        CurrentServiceComponentBuilder currentServiceView(CurrentServiceView view);
        CurrentServiceComponentBuilder appComponent(a_2 appComponent);
        CurrentServiceComponent build();

    }
}
