package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardFragment;

/**
 * Component of the work-status page: the presenter of today's punches, bound to the fragment.
 */
public interface PlayCardComponent {
    void inject(PlayCardFragment fragment);

    interface Builder {
        PlayCardComponent.Builder setAppComponent(AppComponent appComponent);

        PlayCardComponent.Builder setModule(AttendanceView module);

        PlayCardComponent build();
    }
}
