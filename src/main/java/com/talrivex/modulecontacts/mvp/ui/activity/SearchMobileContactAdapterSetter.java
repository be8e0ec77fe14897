/*
 * Assigns the given adapter to the target activity's mobileAdapter field, so code outside this
 * package can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;

public final class SearchMobileContactAdapterSetter {
  public static void setAdapter(SearchMobileContactActivity target, SearchMobileContactAdapter adapter) {
    target.mobileAdapter = adapter;
  }
}
