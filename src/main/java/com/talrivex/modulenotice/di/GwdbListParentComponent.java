/*
 * Declares injection for GwdbListParentFragment: its builder takes an AppComponent and a
 * NoticeReadView, and build() returns the component that injects the fragment.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeReadView;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListParentFragment;

public interface GwdbListParentComponent {
    void inject(GwdbListParentFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder gwdbListParentModule(NoticeReadView gwdbListParentModule);

        GwdbListParentComponent build();
    }
}
