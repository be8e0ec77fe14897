/*
 * Binds the fragment's rcvList field to the R.id.rcvList view under the given root and clears it
 * on unbind. target is nulled before the field is cleared, so a second unbind throws instead of
 * running twice.
 */
package com.talrivex.modulemeeting.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemeeting.R;

public class MeetingSignListSubFragment_ViewBinding implements Unbinder {
  private MeetingSignListSubFragment target;

  public MeetingSignListSubFragment_ViewBinding(MeetingSignListSubFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingSignListSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
