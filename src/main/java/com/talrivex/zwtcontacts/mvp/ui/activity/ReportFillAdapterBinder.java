/*
 * Stores the given report-info adapter in the fill activity's adapter field.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

public final class ReportFillAdapterBinder {
  public static void bindAdapter(final ReportFillActivity target, ReportInfoAdapter adapter) {
    target.adapter = adapter;
  }
}
