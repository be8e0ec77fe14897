/*
 * Declares the component contract for injecting a QingJiaListActivity, with a Builder that accepts
 * an AppComponent and a TotalUrlView and then builds the component.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.TotalUrlView;
import com.talrivex.moduleattendance.mvp.ui.activity.QingJiaListActivity;

public interface QingJiaListComponent {
    void inject(QingJiaListActivity activity);

    interface Builder {
        QingJiaListComponent.Builder appComponent(AppComponent appComponent);
        QingJiaListComponent.Builder view(TotalUrlView view);
        QingJiaListComponent build();
    }
}
