/*
 * Binds rcvList of SetBookShowStatusChildFragment by id from the root view and fails if it is
 * missing or is not a RecyclerView. unbind nulls it once and throws on a second call.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class SetBookShowStatusChildFragment_ViewBinding implements Unbinder {
  private SetBookShowStatusChildFragment target;

  public SetBookShowStatusChildFragment_ViewBinding(SetBookShowStatusChildFragment target,
      View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetBookShowStatusChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
