/*
 * Connects GesturelockActivity's annotated fields to views found in a source view and routes
 * clicks on the two toggles and two rows to onViewClicked. The constructor fills the fields and
 * attaches the listeners, and unbind reverses both. unbind may run only once and throws on a
 * second call. The four view fields exist so that unbind can detach the listeners set here.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulegesturelock.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GesturelockActivity_ViewBinding implements Unbinder {
  private GesturelockActivity target;

  private View gesturePasswordView;
  private View showTrackView;
  private View modifyPwdView;
  private View forgetPwdView;

  public GesturelockActivity_ViewBinding(final GesturelockActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    // findRequiredView throws when the id is missing, and castView throws when the view has the
    // wrong type. The description string names the field in that exception's message.
    view = Utils.findRequiredView(source, R.id.tb_gesture_password, "field 'tbGesturePassword' and method 'onViewClicked'");
    target.tbGesturePassword = Utils.castView(view, R.id.tb_gesture_password, "field 'tbGesturePassword'", ToggleButton.class);
    gesturePasswordView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_show_gesture_track, "field 'tbShowGestureTrack' and method 'onViewClicked'");
    target.tbShowGestureTrack = Utils.castView(view, R.id.tb_show_gesture_track, "field 'tbShowGestureTrack'", ToggleButton.class);
    showTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTrack gets no listener; the activity only changes its visibility.
    target.llTrack = Utils.findRequiredViewAsType(source, R.id.ll_track, "field 'llTrack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_gesture_pwd, "field 'llModifyGesturePwd' and method 'onViewClicked'");
    target.llModifyGesturePwd = Utils.castView(view, R.id.ll_modify_gesture_pwd, "field 'llModifyGesturePwd'", LinearLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_gesture_pwd, "field 'llForgetGesturePwd' and method 'onViewClicked'");
    target.llForgetGesturePwd = Utils.castView(view, R.id.ll_forget_gesture_pwd, "field 'llForgetGesturePwd'", LinearLayout.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GesturelockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The binder's own reference is cleared first, so a second unbind fails the check above
    // instead of running again.
    this.target = null;

    target.publicToolbar = null;
    target.tbGesturePassword = null;
    target.tbShowGestureTrack = null;
    target.llTrack = null;
    target.llModifyGesturePwd = null;
    target.llForgetGesturePwd = null;

    // Removing the listeners stops these views from holding the anonymous classes that point back
    // to the activity.
    gesturePasswordView.setOnClickListener(null);
    gesturePasswordView = null;
    showTrackView.setOnClickListener(null);
    showTrackView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
