/*
 * Wires the back button of SendSmsInternetSucActivity. The constructor finds the required btnBack
 * view, which must exist in source, and attaches a debouncing click listener that calls the
 * no-argument onViewClicked. unbind may run once: a second call throws, and the first detaches the
 * listener so it no longer holds the activity.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

public class SendSmsInternetSucActivity_ViewBinding implements Unbinder {
  private SendSmsInternetSucActivity target;

  /**
   * Kept so that unbind can detach the listener, since the activity has no field for this view.
   */
  private View btnBackView;

  public SendSmsInternetSucActivity_ViewBinding(final SendSmsInternetSucActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendSmsInternetSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
