/*
 * Declares an injector for UserCarReturnActivity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.UseCarDetailView;
import com.talrivex.moduleattendance.mvp.ui.activity.UserCarReturnActivity;

public interface UserCarReturnComponent {
    void inject(UserCarReturnActivity activity);

    /**
     * build needs the AppComponent and a UseCarDetailView supplied first.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder recordDetailModule(UseCarDetailView module);
        UserCarReturnComponent build();
    }
}
