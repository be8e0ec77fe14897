/*
 * Binds the five views of EditModuleActivity's layout into its fields by id, and nulls them again
 * on unbind. Each lookup is required and typed, so a missing view or a view of the wrong class
 * fails at bind time, with the quoted field name in the error message.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class EditModuleActivity_ViewBinding implements Unbinder {
  private EditModuleActivity target;

  /**
   * Holds the activity so that unbind can clear the same fields later.
   */
  public EditModuleActivity_ViewBinding(EditModuleActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvMyModule = Utils.findRequiredViewAsType(source, R.id.tvMyModule, "field 'tvMyModule'", TextView.class);
    target.rcvModule = Utils.findRequiredViewAsType(source, R.id.rcvModule, "field 'rcvModule'", RecycleViewMaxHeight.class);
    target.tvAllModule = Utils.findRequiredViewAsType(source, R.id.tvAllModule, "field 'tvAllModule'", TextView.class);
    target.rcvAllModule = Utils.findRequiredViewAsType(source, R.id.rcvAllModule, "field 'rcvAllModule'", RecycleViewMaxHeight.class);
  }

  @Override
  public void unbind() {
    EditModuleActivity target = this.target;
    // A second unbind call fails at once because the first call nulled the target. The fields are
    // then nulled so the activity stops referencing its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvMyModule = null;
    target.rcvModule = null;
    target.tvAllModule = null;
    target.rcvAllModule = null;
  }
}
