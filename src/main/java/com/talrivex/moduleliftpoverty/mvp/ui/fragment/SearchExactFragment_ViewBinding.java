/*
 * Fills the fragment's layInput, layMembers and btnSearch fields by looking up views in the source
 * view by ID, with each lookup required and checked against its type. unbind sets those fields
 * back to null and drops the fragment reference.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleliftpoverty.R;

public class SearchExactFragment_ViewBinding implements Unbinder {
  private SearchExactFragment target;

  @UiThread
  public SearchExactFragment_ViewBinding(SearchExactFragment target, View source) {
    this.target = target;

    target.layInput = Utils.findRequiredViewAsType(source, R.id.layInput, "field 'layInput'", LinearLayout.class);
    target.layMembers = Utils.findRequiredViewAsType(source, R.id.layMembers, "field 'layMembers'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExactFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layInput = null;
    target.layMembers = null;
    target.btnSearch = null;
  }
}
