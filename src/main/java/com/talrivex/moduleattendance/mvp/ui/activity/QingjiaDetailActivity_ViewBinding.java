/*
 * Binds the detail screen's views into the fields of a QingjiaDetailActivity and wires its
 * clickable views, then undoes all of it on unbind. The constructor looks up each required view by
 * id under the given source view, casting it to the field's type, and stores it straight into the
 * activity. Five views (refuse, agree, attachment row, btnLoginByPwd and ivUserLeader) get click
 * listeners that all forward to the activity's single onViewClicked. Those five views are also
 * kept in this object's own fields so unbind can detach their listeners. unbind may run only once,
 * after construction; a second call throws.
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

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class QingjiaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private QingjiaDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own btnRefuse field is nulled
   * separately.
   */
  private View btnRefuseView;

  private View btnAgreeView;

  private View layFujianView;

  /**
   * btnLoginByPwd and ivUserLeader have no field in the activity, so these two references are the
   * only handles this binding has on them.
   */
  private View btnLoginByPwdView;

  private View ivUserLeaderView;

  public QingjiaDetailActivity_ViewBinding(final QingjiaDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because those need both a typed field and a listener from
    // one lookup.
    View view;
    // A missing id or a view of another class makes ButterKnife throw, and the quoted text names
    // the field in that error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tvDeptName, "field 'tvDeptName'", TextView.class);
    // Bound as a plain View, so no cast or type check is made.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivStaute = Utils.findRequiredViewAsType(source, R.id.ivStaute, "field 'ivStaute'", ImageView.class);
    target.tvQingjiaType = Utils.findRequiredViewAsType(source, R.id.tvQingjiaType, "field 'tvQingjiaType'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
    target.tvWorkLong = Utils.findRequiredViewAsType(source, R.id.tvWorkLong, "field 'tvWorkLong'", TextView.class);
    target.tvQingjiaContent = Utils.findRequiredViewAsType(source, R.id.tvQingjiaContent, "field 'tvQingjiaContent'", TextView.class);
    target.tvFujian = Utils.findRequiredViewAsType(source, R.id.tvFujian, "field 'tvFujian'", TextView.class);
    target.rcvUserApprove = Utils.findRequiredViewAsType(source, R.id.rcvUserApprove, "field 'rcvUserApprove'", RecycleViewMaxHeight.class);
    target.rcvUserChaosong = Utils.findRequiredViewAsType(source, R.id.rcvUserChaosong, "field 'rcvUserChaosong'", RecyclerView.class);
    target.layCaosong = Utils.findRequiredViewAsType(source, R.id.layCaosong, "field 'layCaosong'", LinearLayout.class);
    target.etReviewContent = Utils.findRequiredViewAsType(source, R.id.et_review_content, "field 'etReviewContent'", EditText.class);
    // The description names both the field and the method, so a missing btnRefuse is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same method, so onViewClicked must tell the buttons apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layReview = Utils.findRequiredViewAsType(source, R.id.layReview, "field 'layReview'", LinearLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFujian, "field 'layFujian' and method 'onViewClicked'");
    target.layFujian = Utils.castView(view, R.id.layFujian, "field 'layFujian'", LinearLayout.class);
    layFujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a method binding: the view is looked up and given a listener but never cast or stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.btnLoginByPwd, "method 'onViewClicked'");
    btnLoginByPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserLeader, "method 'onViewClicked'");
    ivUserLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's references are
    // released.
    QingjiaDetailActivity target = this.target;
    // Guards against a second unbind; the field was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view hierarchy.
    target.publicToolbar = null;
    target.tvHeader = null;
    target.tvUserName = null;
    target.tvDeptName = null;
    target.vDivider = null;
    target.ivStaute = null;
    target.tvQingjiaType = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvWorkLong = null;
    target.tvQingjiaContent = null;
    target.tvFujian = null;
    target.rcvUserApprove = null;
    target.rcvUserChaosong = null;
    target.layCaosong = null;
    target.etReviewContent = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.layReview = null;
    target.tv_head = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.layFujian = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable.
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    layFujianView.setOnClickListener(null);
    layFujianView = null;
    btnLoginByPwdView.setOnClickListener(null);
    btnLoginByPwdView = null;
    ivUserLeaderView.setOnClickListener(null);
    ivUserLeaderView = null;
  }
}
