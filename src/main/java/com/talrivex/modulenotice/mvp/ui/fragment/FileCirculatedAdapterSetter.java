/*
 * Writes the given adapter into the fragment's package-visible adapter field, the same field
 * injection fills.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import com.talrivex.modulenotice.mvp.ui.adapter.FileCirculatedListAdapter;

public final class FileCirculatedAdapterSetter
{
  public static void setAdapter(FileCirculatedFragment injectedFragment, FileCirculatedListAdapter adapter)
  {
    injectedFragment.adapter = adapter;
  }
}
