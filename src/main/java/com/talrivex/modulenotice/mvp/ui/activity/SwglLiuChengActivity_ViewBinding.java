/*
 * Connects SwglLiuChengActivity's views from the inflated layout and sends clicks on ivClose and
 * on vTop to onViewClicked. Every lookup is required, so a missing id or a view of the wrong type
 * makes the constructor throw. unbind clears the fields and listeners and may run only once.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class SwglLiuChengActivity_ViewBinding implements Unbinder {
  private SwglLiuChengActivity target;

  /**
   * viewIvClose and viewVTop are kept only so that unbind can remove their click listeners.
   */
  private View viewIvClose;

  private View viewVTop;

  public SwglLiuChengActivity_ViewBinding(final SwglLiuChengActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not trigger the
    // back handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcvType, "field 'rcvType'", RecyclerView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    // vTop has no field on the activity; it is found only so that it can receive the click
    // listener.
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
  public void unbind() {
    SwglLiuChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of repeating the
    // work.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rcvType = null;
    target.rcvList = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewVTop.setOnClickListener(null);
    viewVTop = null;
  }
}
