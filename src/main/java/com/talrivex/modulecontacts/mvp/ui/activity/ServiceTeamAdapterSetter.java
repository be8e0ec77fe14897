/*
 * Assigns the given adapter to the target activity's adapter field, so code outside this package
 * can set it.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import com.talrivex.modulecontacts.mvp.ui.adapter.ServiceTeamAdapter;

public final class ServiceTeamAdapterSetter {
  public static void setAdapter(ServiceTeamListActivity target, ServiceTeamAdapter adapter) {
    target.adapter = adapter;
  }
}
