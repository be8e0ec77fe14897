/*
 * Assigns the activity's phone label and toolbar from the source view when the binding is built,
 * requiring both views to exist with the expected types, and nulls them again in unbind.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ModuleIntroActivity_ViewBinding implements Unbinder {
  private ModuleIntroActivity target;

  public ModuleIntroActivity_ViewBinding(ModuleIntroActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ModuleIntroActivity target = this.target;
    // Unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.publicToolbar = null;
  }
}
