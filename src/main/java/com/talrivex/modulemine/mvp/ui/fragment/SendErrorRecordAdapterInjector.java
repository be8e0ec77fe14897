/*
 * Stores the given SendErrorRecordAdapter in the fragment's package-private adapter field,
 * replacing any earlier value.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

public final class SendErrorRecordAdapterInjector {
  public static void injectAdapter(SendErrorRecordTabFragment target, SendErrorRecordAdapter adapter) {
    target.adapter = adapter;
  }
}
