package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import com.talrivex.moduleliftpoverty.mvp.ui.adapter.PoorTownAdapter;

/**
 * Sets PoorTownActivity's injected adapter, the one its presenter fills.
 */
public final class PoorTownActivity_MembersInjector {
  public static void injectAdapter(PoorTownActivity instance, PoorTownAdapter adapter) {
    instance.adapter = adapter;
  }
}
