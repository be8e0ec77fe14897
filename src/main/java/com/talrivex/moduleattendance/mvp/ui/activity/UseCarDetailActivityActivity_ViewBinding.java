/*
 * Wires the detail screen's views into a UseCarDetailActivityActivity and later tears that wiring
 * down. The constructor finds every required view in the given source view and stores it in the
 * target's fields. It also attaches debounced click listeners to three views, all of which call
 * the target's onViewClicked; that method tells them apart by the view it receives. The three
 * clickable views are kept in fields so that unbind can detach their listeners after it clears
 * every target field. unbind can run only once per binding.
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

public class UseCarDetailActivityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private UseCarDetailActivityActivity target;

  /**
   * Held only so unbind can remove the Refuse button's listener. view1145 and view1146 do the same
   * for the Agree button and the layTypeSelect view.
   */
  private View view1144;

  private View view1145;

  private View view1146;

  public UseCarDetailActivityActivity_ViewBinding(final UseCarDetailActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id, and the quoted description
    // names the field in the error. A layout missing one of these ids therefore fails here rather
    // than later through a null field.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tvDeptName, "field 'tvDeptName'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivStaute = Utils.findRequiredViewAsType(source, R.id.ivStaute, "field 'ivStaute'", ImageView.class);
    target.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tvPassengers, "field 'tvPassengers'", TextView.class);
    target.tvQingjiaType = Utils.findRequiredViewAsType(source, R.id.tvQingjiaType, "field 'tvQingjiaType'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
    target.tvAddresStart = Utils.findRequiredViewAsType(source, R.id.tvAddresStart, "field 'tvAddresStart'", TextView.class);
    target.tvAddresEnd = Utils.findRequiredViewAsType(source, R.id.tvAddresEnd, "field 'tvAddresEnd'", TextView.class);
    target.tvQingjiaContent = Utils.findRequiredViewAsType(source, R.id.tvQingjiaContent, "field 'tvQingjiaContent'", TextView.class);
    target.rcvUserApprove = Utils.findRequiredViewAsType(source, R.id.rcvUserApprove, "field 'rcvUserApprove'", RecycleViewMaxHeight.class);
    target.rcvUserChaosong = Utils.findRequiredViewAsType(source, R.id.rcvUserChaosong, "field 'rcvUserChaosong'", RecyclerView.class);
    target.layCaosong = Utils.findRequiredViewAsType(source, R.id.layCaosong, "field 'layCaosong'", LinearLayout.class);
    target.etReviewContent = Utils.findRequiredViewAsType(source, R.id.et_review_content, "field 'etReviewContent'", EditText.class);
    // This view is both stored in a field and given a listener. It is looked up once as a plain
    // View and then cast to Button, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnRefuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
    view1144 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it after the first one. A fast double tap on Refuse or Agree therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", Button.class);
    view1145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layReview = Utils.findRequiredViewAsType(source, R.id.layReview, "field 'layReview'", LinearLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.vLineTop = Utils.findRequiredView(source, R.id.vLineTop, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.vLineBottom, "field 'vLineBottom'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // layTypeSelect gets only a click handler and no target field, so its description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.layTypeSelect, "method 'onViewClicked'");
    view1146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseCarDetailActivityActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvHeader = null;
    target.tvUserName = null;
    target.tvDeptName = null;
    target.vDivider = null;
    target.ivStaute = null;
    target.tvPassengers = null;
    target.tvQingjiaType = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvAddresStart = null;
    target.tvAddresEnd = null;
    target.tvQingjiaContent = null;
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

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which hold the target activity.
    view1144.setOnClickListener(null);
    view1144 = null;
    view1145.setOnClickListener(null);
    view1145 = null;
    view1146.setOnClickListener(null);
    view1146 = null;
  }
}
