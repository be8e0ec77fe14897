/*
 * Connects AboutAppActivity's annotated fields and click handler to views found under the given
 * root, and undoes that on unbind. The constructor looks up each required view, assigns the
 * activity's fields and attaches debouncing click listeners that forward to onViewClicked. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AboutAppActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there, which marks this
   * binding as cleared.
   */
  private AboutAppActivity target;

  /**
   * Kept only so unbind can remove its listener; the privacy entry has no field on the activity.
   */
  private View layYinsiXieyiView;

  private View tvUserAgreementView;

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type, naming the quoted field in the message.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread
    // after handling one, so a fast double tap does not open the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layYinsiXieyi, "method 'onViewClicked'");
    layYinsiXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tvVersionName = null;
    target.tvUserAgreement = null;

    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    layYinsiXieyiView.setOnClickListener(null);
    layYinsiXieyiView = null;
  }
}
