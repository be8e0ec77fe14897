/*
 * Binds the toolbar, QR image, copy row and share grid of a ShareActivity by id, and sends clicks
 * on the copy row to its onViewClicked. Each lookup throws if its id is missing or has the wrong
 * type. unbind nulls the activity fields, removes the copy row's listener and may only run once.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings were already cleared and makes a second
   * unbind throw.
   */
  private ShareActivity target;

  /**
   * An untyped reference to the copy row, kept only so unbind can detach its click listener.
   */
  private View layCopyView;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivCodeQR = Utils.findRequiredViewAsType(source, R.id.ivCode_QR, "field 'ivCodeQR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layCopy, "field 'layCopy' and method 'onViewClicked'");
    target.layCopy = Utils.castView(view, R.id.layCopy, "field 'layCopy'", LinearLayout.class);
    layCopyView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap copies the link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvShare = Utils.findRequiredViewAsType(source, R.id.rcvShare, "field 'rcvShare'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.ivCodeQR = null;
    target.layCopy = null;
    target.rcvShare = null;

    // The listener refers to the activity through target, so it is removed before the reference is
    // dropped. A view that outlives the binding then stops calling onViewClicked.
    layCopyView.setOnClickListener(null);
    layCopyView = null;
  }
}
