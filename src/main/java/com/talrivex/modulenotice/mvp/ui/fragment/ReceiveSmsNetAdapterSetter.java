/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

public final class ReceiveSmsNetAdapterSetter
{
  public static void setAdapter(ReceiveSmsNetSubFragment injectedFragment, ReceiveSmsNetAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
