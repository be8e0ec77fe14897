/*
 * Stores the given result adapter in the result activity's adapter field.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

public final class ReportResultAdapterBinder {
  public static void bindAdapter(final ReportResultActivity target, ReportResultAdapter adapter) {
    target.adapter = adapter;
  }
}
