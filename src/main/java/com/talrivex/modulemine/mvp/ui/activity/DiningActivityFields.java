package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

/** Sets the record adapter that the component hands to DiningActivity. */
public final class DiningActivityFields {
  public static void setRecordAdapter(DiningActivity instance, DiningConsumeRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
