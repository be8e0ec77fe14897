/*
 * Stores the given SendSmsNetAdapter in SmsNetRecordActivity's adapter field by plain field
 * assignment.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

/**
 * 给activity注入adapter
 */
public final class SmsNetRecordAdapterInjector {
  public static void injectAdapter(SmsNetRecordActivity activity, SendSmsNetAdapter adapter) {
    activity.adapter = adapter;
  }
}
