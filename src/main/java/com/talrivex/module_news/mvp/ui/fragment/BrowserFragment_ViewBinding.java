/*
 * Looks up the SwipeRefreshLayout by id and assigns it to the fragment's field, throwing if the
 * view is missing or of another type. unbind clears the field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    target.refreshLayoutTwk = Utils.findRequiredViewAsType(source, R.id.refreshLayoutTwk, "field 'refreshLayoutTwk'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutTwk = null;
  }
}
