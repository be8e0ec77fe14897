/*
 * Declares injection for SwglTongGuoActivity: a builder takes an AppComponent and a
 * NoticeAuditView, and the built component's inject() receives the activity.
 */
package com.talrivex.modulenotice.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.contract.NoticeAuditView;
import com.talrivex.modulenotice.mvp.ui.activity.SwglTongGuoActivity;

public interface SwglTongGuoComponent {
    void inject(SwglTongGuoActivity activity);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder swglTongGuoModule(NoticeAuditView swglTongGuoModule);

        SwglTongGuoComponent build();
    }
}
