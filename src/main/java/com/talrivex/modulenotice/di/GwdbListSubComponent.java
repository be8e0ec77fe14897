/*
 * Declares injection for GwdbListSubFragment: the builder takes an AppComponent and a
 * NoticeUserView, and the built component's inject() receives the fragment.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeUserView;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListSubFragment;

public interface GwdbListSubComponent {
    void inject(GwdbListSubFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder gwdbListSubModule(NoticeUserView gwdbListSubModule);

        GwdbListSubComponent build();
    }
}
