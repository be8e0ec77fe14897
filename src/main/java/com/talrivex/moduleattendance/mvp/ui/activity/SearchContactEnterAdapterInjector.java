/*
 * Hands a ready SearchContactEnterAdapter to a SearchContactEnterActivity by writing it straight
 * into the activity's adapter field.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

public final class SearchContactEnterAdapterInjector {
  public static void injectAdapter(SearchContactEnterActivity instance, SearchContactEnterAdapter adapter) {
    instance.adapter = adapter;
  }
}
