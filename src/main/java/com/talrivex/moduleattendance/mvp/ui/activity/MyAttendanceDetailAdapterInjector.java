/*
 * Hands a ready MyAttendanceDetailAdapter to a MyAttendanceDetailActivity by writing it straight
 * into the activity's adapter field.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

public final class MyAttendanceDetailAdapterInjector {
  public static void injectAdapter(MyAttendanceDetailActivity instance, MyAttendanceDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
