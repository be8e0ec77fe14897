/*
 * Declares injection into FaceIdentifyActivity with a builder that chains a DingMealsFaceView and
 * an AppComponent setter, each returning the builder, before build() creates the component.
 */
package com.talrivex.modulemine.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.ui.activity.FaceIdentifyActivity;

public interface FaceIdentifyComponent {

    void inject(FaceIdentifyActivity activity);

    interface FaceIdentifyComponentBuilder{

        FaceIdentifyComponentBuilder dingMealsFaceView(DingMealsFaceView view);
        FaceIdentifyComponentBuilder appComponent(AppComponent appComponent);
        FaceIdentifyComponent build();
    }
}
