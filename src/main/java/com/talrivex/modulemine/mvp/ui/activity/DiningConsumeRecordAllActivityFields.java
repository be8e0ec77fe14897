package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

/** Sets the record adapter that the component hands to DiningConsumeRecordAllActivity. */
public final class DiningConsumeRecordAllActivityFields {
  public static void setRecordAdapter(DiningConsumeRecordAllActivity instance, DiningConsumeRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
