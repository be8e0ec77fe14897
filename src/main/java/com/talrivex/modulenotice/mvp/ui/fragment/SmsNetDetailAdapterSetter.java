/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

public final class SmsNetDetailAdapterSetter
{
  public static void setAdapter(SmsNetDetailSubFragment injectedFragment, ReceiveStuateAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
