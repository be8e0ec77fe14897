/*
 * Connects a WorkPlanDetailActivity's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in the source view and writes the result
 * straight into the activity's fields, so those fields must be reachable from this package. unbind
 * clears the same fields and drops the held activity. Construct once per layout after it is
 * inflated, and call unbind exactly once, when the views are no longer used.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleworkdynamic.R;

import me.jessyan.armscomponent.commonres.view.AutoAjustSizeTextView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class WorkPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private WorkPlanDetailActivity target;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the declared
   * type, construction ends with an exception whose message names the field string passed here.
   */
  public WorkPlanDetailActivity_ViewBinding(WorkPlanDetailActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoAjustSizeTextView.class);
    target.flHeadContainer = Utils.findRequiredViewAsType(source, R.id.fl_head_container, "field 'flHeadContainer'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Divider fields looked up this way are kept as plain View with no cast, so any view type at
    // that id is accepted.
    target.vDividerPosition = Utils.findRequiredView(source, R.id.v_divider_position, "field 'vDividerPosition'");
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.vDividerDepart = Utils.findRequiredView(source, R.id.v_divider_depart, "field 'vDividerDepart'");
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.llItemInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_info, "field 'llItemInfo'", LinearLayout.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
    target.llShareNames = Utils.findRequiredViewAsType(source, R.id.ll_share_names, "field 'llShareNames'", LinearLayout.class);
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider_1, "field 'vDivider1'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvWorkSummary = Utils.findRequiredViewAsType(source, R.id.tv_work_summary, "field 'tvWorkSummary'", TextView.class);
    // Unlike the View-typed dividers, this one and vDivider3 are cast to LinearLayout, so the
    // layout must hold a LinearLayout or subclass at these ids.
    target.vDivider2 = Utils.findRequiredViewAsType(source, R.id.v_divider_2, "field 'vDivider2'", LinearLayout.class);
    target.tvWorkRemark = Utils.findRequiredViewAsType(source, R.id.tv_work_remark, "field 'tvWorkRemark'", TextView.class);
    target.vDivider3 = Utils.findRequiredViewAsType(source, R.id.v_divider_3, "field 'vDivider3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkPlanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding lets go of the activity while its fields are nulled through
    // the local copy.
    this.target = null;

    target.publicToolbar = null;
    target.ivHead = null;
    target.tvHead = null;
    target.flHeadContainer = null;
    target.tvName = null;
    target.vDividerPosition = null;
    target.tvPosition = null;
    target.vDividerDepart = null;
    target.tvDepartment = null;
    target.ivPhone = null;
    target.tvDate = null;
    target.tvLevel = null;
    target.llItemInfo = null;
    target.tvMembers = null;
    target.tvXiangqing = null;
    target.llShareNames = null;
    target.vDivider1 = null;
    target.tvStatus = null;
    target.tvWorkContent = null;
    target.tvWorkSummary = null;
    target.vDivider2 = null;
    target.tvWorkRemark = null;
    target.vDivider3 = null;
  }
}
