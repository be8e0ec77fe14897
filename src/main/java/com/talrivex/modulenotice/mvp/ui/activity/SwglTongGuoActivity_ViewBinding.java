/*
 * Connects SwglTongGuoActivity's toolbar, signer list, text fields, signature image and buttons
 * from the layout. Clicks on laySelectUser, laySign, btnSubmit and tvQuickBtn all go to one
 * onViewClicked(View), which receives the clicked view and must tell them apart. Every lookup is
 * required, so a missing id or a view of another type makes construction throw. unbind nulls each
 * field, removes the four listeners and may run only once.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SwglTongGuoActivity_ViewBinding implements Unbinder {
  private SwglTongGuoActivity target;

  /**
   * These hold laySelectUser, laySign, btnSubmit and tvQuickBtn, so unbind can detach
   * their listeners.
   */
  private View viewLaySelectUser;

  private View viewLaySign;

  private View viewBtnSubmit;

  private View viewTvQuickBtn;

  public SwglTongGuoActivity_ViewBinding(final SwglTongGuoActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvSignUser = Utils.findRequiredViewAsType(source, R.id.rcvSignUser, "field 'rcvSignUser'", RecyclerView.class);
    // laySelectUser is both a field and a click source, so the view is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.laySelectUser, "field 'laySelectUser' and method 'onViewClicked'");
    target.laySelectUser = Utils.castView(view, R.id.laySelectUser, "field 'laySelectUser'", TextView.class);
    viewLaySelectUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the shared handler can tell the four sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.etDealContent = Utils.findRequiredViewAsType(source, R.id.etDealContent, "field 'etDealContent'", EditText.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.laySign, "field 'laySign' and method 'onViewClicked'");
    target.laySign = Utils.castView(view, R.id.laySign, "field 'laySign'", TextView.class);
    viewLaySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagerPosition = Utils.findRequiredViewAsType(source, R.id.tvManagerPosition, "field 'tvManagerPosition'", TextView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiuZhuan = Utils.findRequiredViewAsType(source, R.id.tvLiuZhuan, "field 'tvLiuZhuan'", TextView.class);
    target.tvAuditText = Utils.findRequiredViewAsType(source, R.id.tvAuditText, "field 'tvAuditText'", TextView.class);
    // tvQuickBtn has no activity field; only viewTvQuickBtn keeps it, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tvQuickBtn, "method 'onViewClicked'");
    viewTvQuickBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwglTongGuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.publicToolbar = null;
    target.rcvSignUser = null;
    target.laySelectUser = null;
    target.etDealContent = null;
    target.ivSign = null;
    target.laySign = null;
    target.tvManagerPosition = null;
    target.tvManagerName = null;
    target.btnSubmit = null;
    target.tvLiuZhuan = null;
    target.tvAuditText = null;

    // The four listeners capture target, so they are removed to keep the views from holding the
    // activity after unbind.
    viewLaySelectUser.setOnClickListener(null);
    viewLaySelectUser = null;
    viewLaySign.setOnClickListener(null);
    viewLaySign = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvQuickBtn.setOnClickListener(null);
    viewTvQuickBtn = null;
  }
}
