/*
 * Gathers the building steps for the play-card record list: an empty mutable list, an adapter over
 * a given list, and an RxPermissions object.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.contract.AttendanceView;
import com.talrivex.moduleattendance.mvp.ui.adapter.PlayCardRecordAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public abstract class PlayCardModule {
    static List<PlayCardRecord> providePlayCardRecordList() {
        return new ArrayList<>();
    }

    static PlayCardRecordAdapter providePlayCardRecordAdapter(List<PlayCardRecord> list) {
        return new PlayCardRecordAdapter(list);
    }

    /**
     * Unlike the activity-based modules, this binds RxPermissions to the fragment returned by
     * AttendanceView.getFragment().
     */
    static RxPermissions provideRxPermissions(AttendanceView view) {
        return new RxPermissions(view.getFragment());
    }
}
