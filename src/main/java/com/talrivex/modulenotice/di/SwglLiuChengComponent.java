/*
 * Declares injection for SwglLiuChengActivity: its builder collects an AppComponent and a
 * SwglFlowView, and build() returns the component that injects the activity.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.SwglFlowView;
import com.talrivex.modulenotice.mvp.ui.activity.SwglLiuChengActivity;

public interface SwglLiuChengComponent {
    void inject(SwglLiuChengActivity activity);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder swglLiuChengModule(SwglFlowView swglLiuChengModule);

        SwglLiuChengComponent build();
    }
}
