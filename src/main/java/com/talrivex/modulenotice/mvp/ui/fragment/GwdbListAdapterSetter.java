/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

public final class GwdbListAdapterSetter
{
  public static void setAdapter(GwdbListSubFragment injectedFragment, GwdbListAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
