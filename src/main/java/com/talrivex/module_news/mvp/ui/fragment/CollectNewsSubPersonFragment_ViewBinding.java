/*
 * Attaches the RecyclerView with id rcvList from source to the fragment's rcvList field, failing
 * with an exception if the view is missing or not a RecyclerView, and clears that field on unbind.
 * unbind drops its target first, so a second call throws instead of touching the fragment again.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

public class CollectNewsSubPersonFragment_ViewBinding implements Unbinder {
  private CollectNewsSubPersonFragment target;

  public CollectNewsSubPersonFragment_ViewBinding(CollectNewsSubPersonFragment target,
      View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectNewsSubPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
