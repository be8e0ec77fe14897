/*
 * Assigns the given adapter to the target activity's contactAdapter field, so code outside this
 * package can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.SelectContactAdapter;

public final class SelectContactsAdapterSetter {
  public static void setAdapter(SelectContactsActivity target, SelectContactAdapter adapter) {
    target.contactAdapter = adapter;
  }
}
