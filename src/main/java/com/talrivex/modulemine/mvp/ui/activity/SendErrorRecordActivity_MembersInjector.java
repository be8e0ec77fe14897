/*
 * Writes the adapter the component supplies into SendErrorRecordActivity's adapter field,
 * overwriting any earlier value.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

public final class SendErrorRecordActivity_MembersInjector {
  public static void injectSetRecordAdapter(SendErrorRecordActivity instance, SendErrorRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
