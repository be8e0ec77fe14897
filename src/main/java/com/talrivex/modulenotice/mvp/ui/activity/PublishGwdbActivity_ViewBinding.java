/*
 * Looks up the views of a PublishGwdbActivity layout by resource id, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked(View) method.
 * The constructor must run after the layout exists under source, because every lookup is required:
 * a missing id or a view of the wrong class stops binding with an IllegalStateException that names
 * the field. Each clickable view is also kept in a private field of its own, so unbind can still
 * detach listeners after it has nulled the activity's fields. unbind works only once, and a second
 * call throws.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class PublishGwdbActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind spots a repeated call.
   */
  private PublishGwdbActivity target;

  /**
   * Private copies of the clickable views, read only by unbind to clear their listeners after the
   * activity's fields are gone.
   */
  private View viewChoiceGroupLinear;

  private View viewLayFileCount;

  private View viewChoiceGroupLinearChaosong;

  private View viewLayFile;

  /**
   * The only handle on the submit button, since no activity field receives that view.
   */
  private View viewBtnSubmit;

  /**
   * target is final because every anonymous listener below captures it and calls back into it on
   * each click.
   */
  public PublishGwdbActivity_ViewBinding(final PublishGwdbActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.laySelectMembers = Utils.findRequiredViewAsType(source, R.id.laySelectMembers, "field 'laySelectMembers'", LinearLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
    // Fetched as a plain View first so that one object can be cast into the activity field and
    // also kept for listener removal; the description names both field and method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.choice_group_linear, "field 'choiceGroupLinear' and method 'onViewClicked'");
    target.choiceGroupLinear = Utils.castView(view, R.id.choice_group_linear, "field 'choiceGroupLinear'", LinearLayout.class);
    viewChoiceGroupLinear = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself
    // after the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click sources call this same method, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.publicNoticEdit = Utils.findRequiredViewAsType(source, R.id.public_notic_edit, "field 'publicNoticEdit'", EditText.class);
    target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecyclerView.class);
    target.ivFileCount = Utils.findRequiredViewAsType(source, R.id.ivFileCount, "field 'ivFileCount'", ImageView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tvFileCount, "field 'tvFileCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layFileCount, "field 'layFileCount' and method 'onViewClicked'");
    target.layFileCount = Utils.castView(view, R.id.layFileCount, "field 'layFileCount'", RelativeLayout.class);
    viewLayFileCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.flMengban = Utils.findRequiredViewAsType(source, R.id.fl_mengban, "field 'flMengban'", FrameLayout.class);
    target.vMainContainer = Utils.findRequiredViewAsType(source, R.id.v_main_container, "field 'vMainContainer'", FrameLayout.class);
    target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rgSelectType, "field 'rgSelectType'", RadioGroup.class);
    target.rbtnMult = Utils.findRequiredViewAsType(source, R.id.rbtnMult, "field 'rbtnMult'", RadioButton.class);
    target.tvSelectCountChaosong = Utils.findRequiredViewAsType(source, R.id.tvSelectCountChaosong, "field 'tvSelectCountChaosong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_group_linear_chaosong, "field 'choiceGroupLinearChaosong' and method 'onViewClicked'");
    target.choiceGroupLinearChaosong = Utils.castView(view, R.id.choice_group_linear_chaosong, "field 'choiceGroupLinearChaosong'", LinearLayout.class);
    viewChoiceGroupLinearChaosong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layFile, "field 'layFile' and method 'onViewClicked'");
    target.layFile = Utils.castView(view, R.id.layFile, "field 'layFile'", LinearLayout.class);
    viewLayFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfoReviewBlock = Utils.findRequiredViewAsType(source, R.id.ll_info_review_block, "field 'llInfoReviewBlock'", LinearLayout.class);
    target.tvInfoReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_review_title, "field 'tvInfoReviewTitle'", TextView.class);
    target.ivInfoReviewArrow = Utils.findRequiredViewAsType(source, R.id.iv_info_review_arrow, "field 'ivInfoReviewArrow'", ImageView.class);
    target.llInfoReviewContent = Utils.findRequiredViewAsType(source, R.id.ll_info_review_content, "field 'llInfoReviewContent'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    target.tvPublicType = Utils.findRequiredViewAsType(source, R.id.tv_public_type, "field 'tvPublicType'", TextView.class);
    target.layNotOperate = Utils.findRequiredViewAsType(source, R.id.layNotOperate, "field 'layNotOperate'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    // Bound for its click only: the description names just the method, and no cast or field
    // assignment follows.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGwdbActivity target = this.target;
    // A second unbind stops here rather than going on to call setOnClickListener on the view
    // fields, which the first call left null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the guard above.
    this.target = null;

    target.publicToolbar = null;
    target.laySelectMembers = null;
    target.tvSelectCount = null;
    target.choiceGroupLinear = null;
    target.publicNoticEdit = null;
    target.rcvSelectFile = null;
    target.ivFileCount = null;
    target.tvFileCount = null;
    target.layFileCount = null;
    target.tvWordNum = null;
    target.flMengban = null;
    target.vMainContainer = null;
    target.rgSelectType = null;
    target.rbtnMult = null;
    target.tvSelectCountChaosong = null;
    target.choiceGroupLinearChaosong = null;
    target.layFile = null;
    target.llInfoReviewBlock = null;
    target.tvInfoReviewTitle = null;
    target.ivInfoReviewArrow = null;
    target.llInfoReviewContent = null;
    target.etCode = null;
    target.tvInfoType = null;
    target.tvPublicType = null;
    target.layNotOperate = null;
    target.tvCall = null;

    // Listeners are cleared through the private copies because the activity's fields were nulled
    // above; each listener captures target, so one left on a view would keep the activity
    // reachable from that view.
    viewChoiceGroupLinear.setOnClickListener(null);
    viewChoiceGroupLinear = null;
    viewLayFileCount.setOnClickListener(null);
    viewLayFileCount = null;
    viewChoiceGroupLinearChaosong.setOnClickListener(null);
    viewChoiceGroupLinearChaosong = null;
    viewLayFile.setOnClickListener(null);
    viewLayFile = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
