/*
 * Declares the driver licence screen's component. inject gives MyDriverLicenseActivity its
 * dependencies, and Builder takes an AppComponent and a view before build().
 */
package com.talrivex.moduleattendance.di.component;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.AttachmentView;
import com.talrivex.moduleattendance.mvp.ui.activity.MyDriverLicenseActivity;

/**
 * Component of my driver licence (MyDriverLicenseActivity).
 */
public interface MyDriverLicenseComponent {
    void inject(MyDriverLicenseActivity activity);

    interface Builder {
        MyDriverLicenseComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Takes the AttachmentView, not the activity itself. build() in the shown implementation
         * fails if this was never called.
         */
        MyDriverLicenseComponent.Builder activity(AttachmentView view);

        MyDriverLicenseComponent build();
    }
}
