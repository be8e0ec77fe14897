/*
 * Builds a fresh mutable ArrayList of strings and a MyAttendanceAdapter around a list passed in;
 * neither static method keeps a reference.
 */
package com.talrivex.moduleattendance.di.provider;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AttendanceListModule {
    static List<String> provideAttendanceList() {
        return new ArrayList<>();
    }

    static MyAttendanceAdapter provideAttendanceAdapter(List<String> list) {
        return new MyAttendanceAdapter(list);
    }
}
