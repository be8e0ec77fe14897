/*
 * Connects MoreFragment to its layout: the constructor finds the toolbar, the news RecyclerView
 * and the SwipeRefreshLayout under the source view by id, casts each to its expected type and
 * stores it in the fragment's field. findRequiredViewAsType throws when a view is missing, so all
 * three fields are set once construction succeeds. unbind nulls all three and drops the target.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rvIndex, "field 'rvIndex'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rvIndex = null;
    target.swipeLayout = null;
  }
}
