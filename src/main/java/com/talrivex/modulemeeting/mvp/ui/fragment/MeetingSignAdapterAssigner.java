/*
 * Assigns a list adapter directly to the package-visible adapter field of a sign-list fragment,
 * the same field Dagger fills through @Inject.
 */
package com.talrivex.modulemeeting.mvp.ui.fragment;

import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingSignListAdapter;

public final class MeetingSignAdapterAssigner {
  public static void setFragmentAdapter(MeetingSignListSubFragment fragment,
      MeetingSignListAdapter adapter) {
    fragment.adapter = adapter;
  }
}
