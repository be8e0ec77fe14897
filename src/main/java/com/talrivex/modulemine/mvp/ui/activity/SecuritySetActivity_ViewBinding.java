/*
 * Connects a SecuritySetActivity to the views of its inflated layout and undoes that connection in
 * unbind. The constructor finds each view by id under source and writes it into an activity field.
 * It also sends clicks on nine views to the activity's single onViewClicked method. Butterknife's
 * required lookups throw if an id is absent or the view has the wrong type, so a layout change
 * that drops one of these ids fails here, when the binding is built. The private View fields exist
 * only so unbind can detach those listeners, and unbind may run just once.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SecuritySetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * call throw.
   */
  private SecuritySetActivity target;

  /**
   * Holds the same view as target.layModifyMobile, untyped, so unbind can remove its listener
   * after the activity field is cleared.
   */
  private View layModifyMobileView;

  private View layModifyPwdView;

  private View layLockSetView;

  private View layAccountSafeView;

  private View tvLogoutView;

  /**
   * This view and the next three have no field in the activity. This binding holds the only
   * reference to each, and keeps it solely for listener removal.
   */
  private View layClearFileCacheView;

  private View layAccountInvalidView;

  private View layDarkView;

  private View layClearFileView;

  public SecuritySetActivity_ViewBinding(final SecuritySetActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    // The description string appears only in the exception message when the id is missing. It
    // names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.layModifyMobile, "field 'layModifyMobile' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout before it goes into the activity field,
    // while the untyped reference is kept below.
    target.layModifyMobile = Utils.castView(view, R.id.layModifyMobile, "field 'layModifyMobile'", LinearLayout.class);
    layModifyMobileView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier click is
    // still being dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view, so
        // onViewClicked has to tell the rows apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layModifyPwd, "field 'layModifyPwd' and method 'onViewClicked'");
    target.layModifyPwd = Utils.castView(view, R.id.layModifyPwd, "field 'layModifyPwd'", LinearLayout.class);
    layModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLockSet, "field 'layLockSet' and method 'onViewClicked'");
    target.layLockSet = Utils.castView(view, R.id.layLockSet, "field 'layLockSet'", LinearLayout.class);
    layLockSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAccountSafe, "field 'layAccountSafe' and method 'onViewClicked'");
    target.layAccountSafe = Utils.castView(view, R.id.layAccountSafe, "field 'layAccountSafe'", LinearLayout.class);
    layAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lock-status text and the two toggle buttons are bound as fields only, with no listener
    // attached here.
    target.tvLockStaute = Utils.findRequiredViewAsType(source, R.id.tvLockStaute, "field 'tvLockStaute'", TextView.class);
    target.tb_AutoReplySms = Utils.findRequiredViewAsType(source, R.id.tb_AutoReplySms, "field 'tb_AutoReplySms'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbSaveFileOption = Utils.findRequiredViewAsType(source, R.id.tb_saveFileOption, "field 'tbSaveFileOption'", ToggleButton.class);
    // Only the click method is named because the activity has no field for this row. A missing id
    // is still an error.
    view = Utils.findRequiredView(source, R.id.layClearFileCache, "method 'onViewClicked'");
    layClearFileCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_account_invalid, "method 'onViewClicked'");
    layAccountInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.laydark, "method 'onViewClicked'");
    layDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layClearFile, "method 'onViewClicked'");
    layClearFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySetActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails the check above even if
    // the steps below are only partly done.
    this.target = null;

    // Nulling the activity fields drops its references to views of the old layout, so those views
    // are not used after unbinding.
    target.publicToolbar = null;
    target.layModifyMobile = null;
    target.layModifyPwd = null;
    target.layLockSet = null;
    target.layAccountSafe = null;
    target.tvLockStaute = null;
    target.tb_AutoReplySms = null;
    target.tvLogout = null;
    target.tbSaveFileOption = null;

    // Each listener refers to the activity through target. Removing the listener before dropping
    // the reference stops a view that outlives the binding from still calling onViewClicked.
    layModifyMobileView.setOnClickListener(null);
    layModifyMobileView = null;
    layModifyPwdView.setOnClickListener(null);
    layModifyPwdView = null;
    layLockSetView.setOnClickListener(null);
    layLockSetView = null;
    layAccountSafeView.setOnClickListener(null);
    layAccountSafeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    layClearFileCacheView.setOnClickListener(null);
    layClearFileCacheView = null;
    layAccountInvalidView.setOnClickListener(null);
    layAccountInvalidView = null;
    layDarkView.setOnClickListener(null);
    layDarkView = null;
    layClearFileView.setOnClickListener(null);
    layClearFileView = null;
  }
}
