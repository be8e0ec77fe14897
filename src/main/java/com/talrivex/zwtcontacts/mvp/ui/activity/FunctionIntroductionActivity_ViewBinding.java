/*
 * Butter Knife binding for the introduction screen. The constructor finds the two images and the
 * main container, stores them in the activity, and routes container clicks to onViewClicked.
 * unbind clears the fields and detaches that listener.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class FunctionIntroductionActivity_ViewBinding implements Unbinder {
  private FunctionIntroductionActivity target;
  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View rlMainContainerView;

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(final FunctionIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.ivIntroduction = Utils.findRequiredViewAsType(source, R.id.iv_introduction, "field 'ivIntroduction'", ImageView.class);
    // The container is fetched once as a plain View because it serves both as a field and as the
    // click source. castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.rl_main_container, "field 'rlMainContainer' and method 'onViewClicked'");
    target.rlMainContainer = Utils.castView(view, R.id.rl_main_container, "field 'rlMainContainer'", RelativeLayout.class);
    rlMainContainerView = view;
    // Butter Knife's debouncing listener ignores further clicks that come before it re-enables, so
    // a double tap triggers only one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTel = null;
    target.ivIntroduction = null;
    target.rlMainContainer = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous click handler.
    rlMainContainerView.setOnClickListener(null);
    rlMainContainerView = null;
  }
}
