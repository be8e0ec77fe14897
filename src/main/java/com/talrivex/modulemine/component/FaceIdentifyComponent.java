package com.talrivex.modulemine.component;

import com.jess.arms.a.a.a_2;
import com.talrivex.modulemine.mvp.contract.DingMealsFaceView;
import com.talrivex.modulemine.mvp.ui.activity.FaceIdentifyActivity;

/**
 * Injects FaceIdentifyActivity; its builder takes a DingMealsFaceView and the app component before
 * build().
 */
public interface FaceIdentifyComponent {

    void inject(FaceIdentifyActivity activity);

    interface FaceIdentifyComponentBuilder{

        FaceIdentifyComponentBuilder dingMealsFaceView(DingMealsFaceView view);
        FaceIdentifyComponentBuilder appComponent(a_2 appComponent);
        FaceIdentifyComponent build();
    }
}
