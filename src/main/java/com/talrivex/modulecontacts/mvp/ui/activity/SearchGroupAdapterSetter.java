/*
 * Assigns the given adapter to the target activity's groupAdapter field, so code outside this
 * package can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;

public final class SearchGroupAdapterSetter {
  public static void setAdapter(SearchGroupActivity target, SearchGroupAdapter adapter) {
    target.groupAdapter = adapter;
  }
}
