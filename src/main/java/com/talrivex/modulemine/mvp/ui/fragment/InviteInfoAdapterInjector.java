/*
 * Stores the given InviteInfoAdapter in the fragment's package-private adapter field, replacing
 * any earlier value.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import com.talrivex.modulemine.mvp.ui.adapter.InviteInfoAdapter;

public final class InviteInfoAdapterInjector {
  public static void injectAdapter(InviteInfoFragment target, InviteInfoAdapter adapter) {
    target.adapter = adapter;
  }
}
