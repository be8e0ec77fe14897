/*
 * Binds the views of an ApplyUseCarActivity layout to that activity's fields and sends taps on
 * seven views to its onViewClicked(View) method, which must tell them apart by the View passed in.
 * The lookups throw if an id is missing or a view has the wrong type, so the layout must be
 * inflated under source before construction. Each clickable view is also kept in a private field
 * of this binding so that unbind() can detach its listener. unbind() then nulls every activity
 * field and may run only once.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ApplyUseCarActivity_ViewBinding implements Unbinder {
  private ApplyUseCarActivity target;

  /**
   * These references exist only so that unbind() can clear the listeners. Each one also has a
   * matching field in the activity.
   */
  private View viewIvPassenger;

  private View viewLayDataStart;

  private View viewLayDataEnd;

  private View viewLayType;

  private View viewIvUserApprove;

  private View viewIvUserChaosong;

  private View viewBtnLoginByPwd;

  /**
   * target is final because the anonymous listeners capture it. Each required lookup throws
   * IllegalStateException with the quoted description if its view is absent or cannot be cast.
   */
  public ApplyUseCarActivity_ViewBinding(final ApplyUseCarActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    // ivPassenger is looked up once, cast into the field and given the click listener, so the
    // field and the clicked view are one object.
    view = Utils.findRequiredView(source, R.id.ivPassenger, "field 'ivPassenger' and method 'onViewClicked'");
    target.ivPassenger = Utils.castView(view, R.id.ivPassenger, "field 'ivPassenger'", ImageView.class);
    viewIvPassenger = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvPassenger = Utils.findRequiredViewAsType(source, R.id.rcvPassenger, "field 'rcvPassenger'", RecyclerView.class);
    target.tvDataStart = Utils.findRequiredViewAsType(source, R.id.tvDataStart, "field 'tvDataStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layDataStart, "field 'layDataStart' and method 'onViewClicked'");
    target.layDataStart = Utils.castView(view, R.id.layDataStart, "field 'layDataStart'", LinearLayout.class);
    viewLayDataStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDataEnd = Utils.findRequiredViewAsType(source, R.id.tvDataEnd, "field 'tvDataEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layDataEnd, "field 'layDataEnd' and method 'onViewClicked'");
    target.layDataEnd = Utils.castView(view, R.id.layDataEnd, "field 'layDataEnd'", LinearLayout.class);
    viewLayDataEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end address boxes and their rows are bound as fields only, with no click
    // handler.
    target.etAddressStart = Utils.findRequiredViewAsType(source, R.id.etAddressStart, "field 'etAddressStart'", EditText.class);
    target.layAddressStart = Utils.findRequiredViewAsType(source, R.id.layAddressStart, "field 'layAddressStart'", LinearLayout.class);
    target.etAddressEnd = Utils.findRequiredViewAsType(source, R.id.etAddressEnd, "field 'etAddressEnd'", EditText.class);
    target.layAddressEnd = Utils.findRequiredViewAsType(source, R.id.layAddressEnd, "field 'layAddressEnd'", LinearLayout.class);
    // The content box and its counter use the ids et_qingjia_content and tv_content_num and are
    // bound here as plain fields.
    target.etQingjiaContent = Utils.findRequiredViewAsType(source, R.id.et_qingjia_content, "field 'etQingjiaContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The type row is bound after the content views, but it is still routed to the same
    // onViewClicked as the other clickable views.
    view = Utils.findRequiredView(source, R.id.layType, "field 'layType' and method 'onViewClicked'");
    target.layType = Utils.castView(view, R.id.layType, "field 'layType'", LinearLayout.class);
    viewLayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserApprove, "field 'ivUserApprove' and method 'onViewClicked'");
    target.ivUserApprove = Utils.castView(view, R.id.ivUserApprove, "field 'ivUserApprove'", ImageView.class);
    viewIvUserApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvUserApprove = Utils.findRequiredViewAsType(source, R.id.rcvUserApprove, "field 'rcvUserApprove'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivUserChaosong, "field 'ivUserChaosong' and method 'onViewClicked'");
    target.ivUserChaosong = Utils.castView(view, R.id.ivUserChaosong, "field 'ivUserChaosong'", ImageView.class);
    viewIvUserChaosong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvUserChaosong = Utils.findRequiredViewAsType(source, R.id.rcvUserChaosong, "field 'rcvUserChaosong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "field 'btnLoginByPwd' and method 'onViewClicked'");
    target.btnLoginByPwd = Utils.castView(view, R.id.btnLoginByPwd, "field 'btnLoginByPwd'", Button.class);
    viewBtnLoginByPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layPublish and llChaoSong get fields but no listeners, so unbind() only nulls them.
    target.layPublish = Utils.findRequiredViewAsType(source, R.id.layPublish, "field 'layPublish'", LinearLayout.class);
    target.llChaoSong = Utils.findRequiredViewAsType(source, R.id.llChaoSong, "field 'llChaoSong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyUseCarActivity target = this.target;
    // The first unbind() clears this.target, so a second call throws here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so that the activity keeps no view references
    // after unbinding.
    target.publicToolbar = null;
    target.ivPassenger = null;
    target.rcvPassenger = null;
    target.tvDataStart = null;
    target.layDataStart = null;
    target.tvDataEnd = null;
    target.layDataEnd = null;
    target.etAddressStart = null;
    target.layAddressStart = null;
    target.etAddressEnd = null;
    target.layAddressEnd = null;
    target.etQingjiaContent = null;
    target.tvContentNum = null;
    target.tvType = null;
    target.layType = null;
    target.ivUserApprove = null;
    target.rcvUserApprove = null;
    target.ivUserChaosong = null;
    target.rcvUserChaosong = null;
    target.btnLoginByPwd = null;
    target.layPublish = null;
    target.llChaoSong = null;

    // Each stored view was assigned in the constructor, so these calls do not meet null on the
    // first unbind. Removing the listeners drops their captured reference to the activity.
    viewIvPassenger.setOnClickListener(null);
    viewIvPassenger = null;
    viewLayDataStart.setOnClickListener(null);
    viewLayDataStart = null;
    viewLayDataEnd.setOnClickListener(null);
    viewLayDataEnd = null;
    viewLayType.setOnClickListener(null);
    viewLayType = null;
    viewIvUserApprove.setOnClickListener(null);
    viewIvUserApprove = null;
    viewIvUserChaosong.setOnClickListener(null);
    viewIvUserChaosong = null;
    viewBtnLoginByPwd.setOnClickListener(null);
    viewBtnLoginByPwd = null;
  }
}
