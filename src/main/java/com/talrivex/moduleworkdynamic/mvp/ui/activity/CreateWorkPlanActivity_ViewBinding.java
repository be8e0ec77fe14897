package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.moduleworkdynamic.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class CreateWorkPlanActivity_ViewBinding implements Unbinder {
  private CreateWorkPlanActivity target;

  private View attachView;

  private View levelContainerView;

  private View dateContainerView;

  private View shareToView;

  private View workStatusContainerView;

  public CreateWorkPlanActivity_ViewBinding(final CreateWorkPlanActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_container, "field 'llDateContainer' and method 'onViewClicked'");
    target.llDateContainer = Utils.castView(view, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    dateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvImportantLevel = Utils.findRequiredViewAsType(source, R.id.tv_important_level, "field 'tvImportantLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_level_container, "field 'llLevelContainer' and method 'onViewClicked'");
    target.llLevelContainer = Utils.castView(view, R.id.ll_level_container, "field 'llLevelContainer'", LinearLayout.class);
    levelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_to, "field 'llShareTo' and method 'onViewClicked'");
    target.llShareTo = Utils.castView(view, R.id.ll_share_to, "field 'llShareTo'", LinearLayout.class);
    shareToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_status_container, "field 'llWorkStatusContainer' and method 'onViewClicked'");
    target.llWorkStatusContainer = Utils.castView(view, R.id.ll_work_status_container, "field 'llWorkStatusContainer'", LinearLayout.class);
    workStatusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.etWorkSummary = Utils.findRequiredViewAsType(source, R.id.et_work_summary, "field 'etWorkSummary'", EditText.class);
    target.tvSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_summary_num, "field 'tvSummaryNum'", TextView.class);
    target.etWorkRemark = Utils.findRequiredViewAsType(source, R.id.et_work_remark, "field 'etWorkRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    target.llSummaryAndRemark = Utils.findRequiredViewAsType(source, R.id.ll_summary_and_remark, "field 'llSummaryAndRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAttach, "method 'onViewClicked'");
    attachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWorkPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvDate = null;
    target.llDateContainer = null;
    target.tvImportantLevel = null;
    target.llLevelContainer = null;
    target.tvShareNum = null;
    target.llShareTo = null;
    target.tvWorkStatus = null;
    target.llWorkStatusContainer = null;
    target.etWorkContent = null;
    target.tvContentNum = null;
    target.etWorkSummary = null;
    target.tvSummaryNum = null;
    target.etWorkRemark = null;
    target.tvRemarkNum = null;
    target.llSummaryAndRemark = null;

    dateContainerView.setOnClickListener(null);
    dateContainerView = null;
    levelContainerView.setOnClickListener(null);
    levelContainerView = null;
    shareToView.setOnClickListener(null);
    shareToView = null;
    workStatusContainerView.setOnClickListener(null);
    workStatusContainerView = null;
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
