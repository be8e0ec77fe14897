/*
 * Assigns the given adapter to the target activity's dataAdapter field, so code outside this
 * package can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.ContactStructureDataAdapter;

public final class ContactStructureAdapterSetter {
  public static void setAdapter(ContactStructureActivity target, ContactStructureDataAdapter adapter) {
    target.dataAdapter = adapter;
  }
}
