/*
 * Fills SetGesturelockActivity's four view fields from a source view and throws if an id is
 * missing or the view has the wrong type. No click listeners are set here. unbind nulls the fields
 * and throws if called a second time.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulegesturelock.R;
import com.talrivex.modulegesturelock.app.utils.LockPatternThumbailView;
import com.talrivex.modulegesturelock.app.utils.LockPatternView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SetGesturelockActivity_ViewBinding implements Unbinder {
  private SetGesturelockActivity target;

  public SetGesturelockActivity_ViewBinding(SetGesturelockActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.lockPatternThumbail = Utils.findRequiredViewAsType(source, R.id.lockPatternThumbail, "field 'lockPatternThumbail'", LockPatternThumbailView.class);
    target.gestureExplainText = Utils.findRequiredViewAsType(source, R.id.gestureExplainText, "field 'gestureExplainText'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
  }

  @Override
  public void unbind() {
    SetGesturelockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the binder's reference before the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    target.publicToolbar = null;
    target.lockPatternThumbail = null;
    target.gestureExplainText = null;
    target.lockPatternView = null;
  }
}
