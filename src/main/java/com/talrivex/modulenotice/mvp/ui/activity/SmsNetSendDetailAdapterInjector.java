/*
 * Stores the given ReceiveContactAdapter in SmsNetSendDetailActivity's contactAdapter field by
 * plain field assignment.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

/**
 * 给activity注入adapter
 */
public final class SmsNetSendDetailAdapterInjector {
  public static void injectAdapter(SmsNetSendDetailActivity activity, ReceiveContactAdapter adapter) {
    activity.contactAdapter = adapter;
  }
}
