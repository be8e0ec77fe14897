/*
 * Stores the adapter the component supplies in ReviewErrorRecordActivity's adapter field,
 * replacing whatever was there.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

public final class ReviewErrorRecordActivity_MembersInjector {
  public static void injectAdapter(ReviewErrorRecordActivity instance, SendErrorRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
