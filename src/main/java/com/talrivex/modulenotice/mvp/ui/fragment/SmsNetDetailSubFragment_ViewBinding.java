/*
 * Binds rcvList to the R.id.rcvList view when constructed and clears it on unbind, which may run
 * only once.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class SmsNetDetailSubFragment_ViewBinding implements Unbinder {
  private SmsNetDetailSubFragment target;

  public SmsNetDetailSubFragment_ViewBinding(SmsNetDetailSubFragment target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmsNetDetailSubFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
