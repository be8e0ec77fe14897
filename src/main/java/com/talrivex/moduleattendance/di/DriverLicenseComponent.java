/*
 * Declares how this screen is injected: a builder takes the AppComponent and, through its module
 * setter, a LicenseView, and the built component's inject fills in the activity.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.LicenseView;
import com.talrivex.moduleattendance.mvp.ui.activity.DriverLicenseDetailActivity;

/**
 * Component of the driver licence detail screen.
 */
public interface DriverLicenseComponent {
    void inject(DriverLicenseDetailActivity activity);

    interface Builder {
        DriverLicenseComponent.Builder appComponent(AppComponent appComponent);

        DriverLicenseComponent.Builder module(LicenseView module);

        DriverLicenseComponent build();
    }
}
