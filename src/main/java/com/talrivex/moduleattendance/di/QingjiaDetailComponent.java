/*
 * Declares a component that injects a QingjiaDetailActivity, with a Builder that is given an
 * AppComponent and a QingjiaDetailView before build() produces the component.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.QingjiaDetailView;
import com.talrivex.moduleattendance.mvp.ui.activity.QingjiaDetailActivity;

public interface QingjiaDetailComponent {

    void inject(QingjiaDetailActivity activity);

    interface Builder {
        QingjiaDetailComponent.Builder appComponent(AppComponent appComponent);

        QingjiaDetailComponent.Builder view(QingjiaDetailView view);

        QingjiaDetailComponent build();
    }
}
