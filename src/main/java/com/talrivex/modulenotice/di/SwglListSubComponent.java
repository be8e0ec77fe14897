/*
 * Declares how SWGLListSubFragment is injected. SwglComponentFactory2 implements it, and its
 * builder needs both an AppComponent and a NoticeRefreshView before build().
 */
package com.talrivex.modulenotice.di;

import com.talrivex.modulenotice.contract.NoticeRefreshView;
import com.talrivex.modulenotice.mvp.ui.fragment.SWGLListSubFragment;

public interface SwglListSubComponent {
    void inject(SWGLListSubFragment fragment);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder viewModule(NoticeRefreshView view);

        SwglListSubComponent build();
    }
}
