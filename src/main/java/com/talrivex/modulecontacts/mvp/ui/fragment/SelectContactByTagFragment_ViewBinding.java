/*
 * Binds the five views that SelectContactByTagFragment marks with @BindView by looking each one up
 * by id in the root view and casting it, and clears them again on unbind. The constructor fails
 * when a required id is missing or has another type. unbind works once; a second call throws
 * because target was already nulled.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

public class SelectContactByTagFragment_ViewBinding implements Unbinder {
  private SelectContactByTagFragment target;

  public SelectContactByTagFragment_ViewBinding(SelectContactByTagFragment target, View source) {
    this.target = target;

    target.tvExpendStaute = Utils.findRequiredViewAsType(source, R.id.tvExpendStaute, "field 'tvExpendStaute'", TextView.class);
    target.ivExpendStaute = Utils.findRequiredViewAsType(source, R.id.ivExpendStaute, "field 'ivExpendStaute'", ImageView.class);
    target.layExpendOrCoal = Utils.findRequiredViewAsType(source, R.id.layExpendOrCoal, "field 'layExpendOrCoal'", LinearLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectContactByTagFragment target = this.target;
    // target is nulled before the fields are cleared, so this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpendStaute = null;
    target.ivExpendStaute = null;
    target.layExpendOrCoal = null;
    target.ptrLayout = null;
    target.rcvList = null;
  }
}
