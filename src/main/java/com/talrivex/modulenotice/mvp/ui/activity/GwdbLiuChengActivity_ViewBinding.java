/*
 * Connects GwdbLiuChengActivity's annotated fields and click handler to the views under a layout
 * root, and later undoes this. The constructor looks up the title, the close icon and the two
 * lists, and fails if a required view is absent. It routes clicks on the close icon and on vTop to
 * onViewClicked through a debouncing listener. Both clickable views are kept here so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class GwdbLiuChengActivity_ViewBinding implements Unbinder {
  private GwdbLiuChengActivity target;

  /**
   * Held only so unbind can detach the close icon's listener.
   */
  private View viewIvClose;

  /**
   * vTop has no field in the activity, so this is its only reference.
   */
  private View viewVTop;

  @UiThread
  public GwdbLiuChengActivity_ViewBinding(final GwdbLiuChengActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcvType, "field 'rcvType'", RecyclerView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vTop, "method 'onViewClicked'");
    viewVTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GwdbLiuChengActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rcvType = null;
    target.rcvList = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewVTop.setOnClickListener(null);
    viewVTop = null;
  }
}
