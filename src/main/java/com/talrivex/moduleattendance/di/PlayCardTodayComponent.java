/*
 * Declares the contract for a component that injects a PlayCardTodayFragment, with a Builder that
 * takes an AppComponent and an AttendanceView before build() returns the component.
 */
package com.talrivex.moduleattendance.di;

import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.mvp.ui.fragment.PlayCardTodayFragment;

public interface PlayCardTodayComponent {

     void inject(PlayCardTodayFragment fragment);

    interface Builder {
        PlayCardTodayComponent.Builder appComponent(AppComponent appComponent);

        PlayCardTodayComponent.Builder view(AttendanceView view);

        PlayCardTodayComponent build();
    }
}
