/*
 * Holds the building steps for the attendance detail list: a fresh mutable ArrayList, and a
 * MyAttendanceDetailAdapter built around a list passed in.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AttendanceDetailModule {
    static List<Object> provideAttendanceDetailList() {
        return new ArrayList<>();
    }

    static MyAttendanceDetailAdapter provideAttendanceDetailAdapter(List<Object> list) {
        return new MyAttendanceDetailAdapter(list);
    }
}
