/*
 * Looks up the RecyclerView by id and assigns it to the fragment's rcvList field, throwing if the
 * view is missing or of another type. unbind clears the field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

public class CollectNewsSubGovFragment_ViewBinding implements Unbinder {
  private CollectNewsSubGovFragment target;

  @UiThread
  public CollectNewsSubGovFragment_ViewBinding(CollectNewsSubGovFragment target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectNewsSubGovFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
