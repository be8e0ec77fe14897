/*
 * Assigns the given adapter to the target activity's adapter field, so code outside this package
 * can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;

public final class SearchContactAdapterSetter {
  public static void setAdapter(SearchContactActivity target, SearchContactAdapter adapter) {
    target.adapter = adapter;
  }
}
