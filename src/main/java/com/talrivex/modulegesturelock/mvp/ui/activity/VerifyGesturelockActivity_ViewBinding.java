/*
 * Connects VerifyGesturelockActivity's view fields to the views in its layout and releases them
 * again. The constructor finds each view by id under the given source view and stores it in the
 * matching field. unbind sets every one of those fields to null and drops the target. A second
 * unbind call throws.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulegesturelock.R;
import com.talrivex.modulegesturelock.app.utils.LockPatternView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class VerifyGesturelockActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind; null means the bindings are already cleared.
   */
  private VerifyGesturelockActivity target;

  public VerifyGesturelockActivity_ViewBinding(VerifyGesturelockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.gestureExplainText = Utils.findRequiredViewAsType(source, R.id.gestureExplainText, "field 'gestureExplainText'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.tvVerifyLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_verify_login_pwd, "field 'tvVerifyLoginPwd'", TextView.class);
    target.tvForgetGesturePwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_gesture_pwd, "field 'tvForgetGesturePwd'", TextView.class);
    // The spacer fields are plain Views, so no type check is made.
    target.vImgMarginTop = Utils.findRequiredView(source, R.id.vImgMarginTop, "field 'vImgMarginTop'");
    target.vGestureLockMarginTop = Utils.findRequiredView(source, R.id.vGestureLockMarginTop, "field 'vGestureLockMarginTop'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyGesturelockActivity target = this.target;
    // This throws on a second call, so each instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.gestureExplainText = null;
    target.lockPatternView = null;
    target.tvVerifyLoginPwd = null;
    target.tvForgetGesturePwd = null;
    target.vImgMarginTop = null;
    target.vGestureLockMarginTop = null;
    target.ivHeader = null;
  }
}
