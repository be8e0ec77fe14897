/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

public final class SWGLListAdapterSetter
{
  public static void setAdapter(SWGLListSubFragment injectedFragment, SWGLListAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
