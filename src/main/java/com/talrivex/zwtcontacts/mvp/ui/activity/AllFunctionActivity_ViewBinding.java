/*
 * Butter Knife binding for the all-functions screen. The constructor looks up the title bar and
 * the recycler view in the given root view and stores them in the activity's fields, and unbind
 * clears them again.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AllFunctionActivity_ViewBinding implements Unbinder {
  private AllFunctionActivity target;

  @UiThread
  public AllFunctionActivity_ViewBinding(AllFunctionActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or the view has a different type.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.fragmentMoreRv = Utils.findRequiredViewAsType(source, R.id.fragment_more_rv, "field 'fragmentMoreRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFunctionActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding keeps no reference to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.fragmentMoreRv = null;
  }
}
