package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

/** Sets the record adapter that the component hands to RechargeRecordActivity. */
public final class RechargeRecordActivityFields {
  public static void setRecordAdapter(RechargeRecordActivity instance, RechargerRecordeAdapter adapter) {
    instance.adapter = adapter;
  }
}
