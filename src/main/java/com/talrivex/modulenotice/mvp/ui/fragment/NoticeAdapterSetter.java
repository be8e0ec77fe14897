/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

public final class NoticeAdapterSetter
{
  public static void setAdapter(NoticeFragment injectedFragment, NoticeListAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
