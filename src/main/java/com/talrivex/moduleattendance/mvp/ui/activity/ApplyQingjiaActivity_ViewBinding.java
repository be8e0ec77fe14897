/*
 * Binds the views of an ApplyQingjiaActivity layout to that activity's fields and sends taps on
 * nine views to its single onViewClicked(View) handler, which must tell them apart by the View it
 * receives. The constructor needs a layout that is already inflated under source, because each
 * lookup throws if an id is missing or a view has the wrong type. Every clickable view is also
 * kept in a private field of this binding so that unbind() can detach its listener later. unbind()
 * nulls the activity's fields and listeners and may run only once.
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

public class ApplyQingjiaActivity_ViewBinding implements Unbinder {
  private ApplyQingjiaActivity target;

  /**
   * Clicked views are held here only so that unbind() can remove their listeners. For ivProxy and
   * ivUserLeader these are the only references, since the activity has no field for them.
   */
  private View viewLayType;

  private View viewLayDataStart;

  private View viewLayDataEnd;

  private View viewIvFuJian;

  private View viewIvUserApprove;

  private View viewIvUserChaosong;

  private View viewBtnLoginByPwd;

  private View viewIvProxy;

  private View viewIvUserLeader;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw
   * IllegalStateException quoting the description string when the id is absent. castView does the
   * same on a type mismatch. target is final because each anonymous listener captures it.
   */
  public ApplyQingjiaActivity_ViewBinding(final ApplyQingjiaActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The view is looked up once and then cast into the field and given the listener, so the
    // layType field and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.layType, "field 'layType' and method 'onViewClicked'");
    target.layType = Utils.castView(view, R.id.layType, "field 'layType'", LinearLayout.class);
    viewLayType = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // etTimeLong and layTimeLong are bound without a click handler, so taps on them never reach
    // onViewClicked.
    target.etTimeLong = Utils.findRequiredViewAsType(source, R.id.etTimeLong, "field 'etTimeLong'", EditText.class);
    target.layTimeLong = Utils.findRequiredViewAsType(source, R.id.layTimeLong, "field 'layTimeLong'", LinearLayout.class);
    target.etQingjiaContent = Utils.findRequiredViewAsType(source, R.id.et_qingjia_content, "field 'etQingjiaContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvFuJianSize = Utils.findRequiredViewAsType(source, R.id.tvFuJianSize, "field 'tvFuJianSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFuJian, "field 'ivFuJian' and method 'onViewClicked'");
    target.ivFuJian = Utils.castView(view, R.id.ivFuJian, "field 'ivFuJian'", ImageView.class);
    viewIvFuJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvFujian = Utils.findRequiredViewAsType(source, R.id.rcvFujian, "field 'rcvFujian'", RecyclerView.class);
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
    target.layPublish = Utils.findRequiredViewAsType(source, R.id.layPublish, "field 'layPublish'", LinearLayout.class);
    // Only a click is bound for ivProxy and no activity field is set, so the activity can reach
    // this view only through the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivProxy, "method 'onViewClicked'");
    viewIvProxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivUserLeader is handled like ivProxy: it has a listener but no field.
    view = Utils.findRequiredView(source, R.id.ivUserLeader, "method 'onViewClicked'");
    viewIvUserLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyQingjiaActivity target = this.target;
    // The first call clears this.target, so any second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references once it is unbound.
    target.publicToolbar = null;
    target.tvType = null;
    target.layType = null;
    target.tvDataStart = null;
    target.layDataStart = null;
    target.tvDataEnd = null;
    target.layDataEnd = null;
    target.etTimeLong = null;
    target.layTimeLong = null;
    target.etQingjiaContent = null;
    target.tvContentNum = null;
    target.tvFuJianSize = null;
    target.ivFuJian = null;
    target.rcvFujian = null;
    target.ivUserApprove = null;
    target.rcvUserApprove = null;
    target.ivUserChaosong = null;
    target.rcvUserChaosong = null;
    target.btnLoginByPwd = null;
    target.layPublish = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // stop referencing it. Every view was stored in the constructor, so none of these fields is
    // null on the first unbind.
    viewLayType.setOnClickListener(null);
    viewLayType = null;
    viewLayDataStart.setOnClickListener(null);
    viewLayDataStart = null;
    viewLayDataEnd.setOnClickListener(null);
    viewLayDataEnd = null;
    viewIvFuJian.setOnClickListener(null);
    viewIvFuJian = null;
    viewIvUserApprove.setOnClickListener(null);
    viewIvUserApprove = null;
    viewIvUserChaosong.setOnClickListener(null);
    viewIvUserChaosong = null;
    viewBtnLoginByPwd.setOnClickListener(null);
    viewBtnLoginByPwd = null;
    viewIvProxy.setOnClickListener(null);
    viewIvProxy = null;
    viewIvUserLeader.setOnClickListener(null);
    viewIvUserLeader = null;
  }
}
