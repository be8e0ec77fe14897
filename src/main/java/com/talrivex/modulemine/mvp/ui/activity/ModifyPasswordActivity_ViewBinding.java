/*
 * Connects ModifyPasswordActivity's fields to views in the given source and routes clicks on both
 * eye icons to onViewClicked; unbind undoes all of it. Each lookup requires the view to exist and
 * to have the expected type. The two icon views are also kept in this class's own fields, so
 * unbind can still reach them after the activity's fields are nulled.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View viewIvEyeSwitchOld;

  private View viewIvEyeSwitch;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.oldpwd = Utils.findRequiredViewAsType(source, R.id.oldpwd, "field 'oldpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_switch_old, "field 'ivEyeSwitchOld' and method 'onViewClicked'");
    target.ivEyeSwitchOld = Utils.castView(view, R.id.iv_eye_switch_old, "field 'ivEyeSwitchOld'", ImageView.class);
    viewIvEyeSwitchOld = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap toggles the field once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.afterpwd = Utils.findRequiredViewAsType(source, R.id.afterpwd, "field 'afterpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_switch, "field 'ivEyeSwitch' and method 'onViewClicked'");
    target.ivEyeSwitch = Utils.castView(view, R.id.iv_eye_switch, "field 'ivEyeSwitch'", ImageView.class);
    viewIvEyeSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Unbind may run only once; a repeat call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.oldpwd = null;
    target.ivEyeSwitchOld = null;
    target.afterpwd = null;
    target.ivEyeSwitch = null;

    // Listeners are removed through the kept view references, because the activity's icon fields
    // were already set to null just above.
    viewIvEyeSwitchOld.setOnClickListener(null);
    viewIvEyeSwitchOld = null;
    viewIvEyeSwitch.setOnClickListener(null);
    viewIvEyeSwitch = null;
  }
}
