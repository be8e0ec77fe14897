/*
 * Attaches the views of the SMS detail layout to SmsInternetDetailActivity's fields and wires the
 * reply button, then undoes both on unbind. The constructor finds each id in source, and the
 * required lookups throw if a view is absent or has another type. btnReply alone gets a debounced
 * listener that calls target.onViewClicked. unbind is meant to run once: it nulls every field,
 * removes the listener and refuses a second call.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SmsInternetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a second unbind sees the null and throws.
   */
  private SmsInternetDetailActivity target;

  /**
   * Kept separately so unbind can still remove the listener after target.btnReply is nulled.
   */
  private View btnReplyView;

  public SmsInternetDetailActivity_ViewBinding(final SmsInternetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tvReplyTime, "field 'tvReplyTime'", TextView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.layReply, "field 'layReply'", LinearLayout.class);
    target.flLayReply = Utils.findRequiredViewAsType(source, R.id.flLayReply, "field 'flLayReply'", FrameLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
    // One lookup serves both the btnReply field and its click listener, and castView checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnReply, "field 'btnReply' and method 'onViewClicked'");
    target.btnReply = Utils.castView(view, R.id.btnReply, "field 'btnReply'", Button.class);
    btnReplyView = view;
    // Repeat taps that come before the debounce resets are ignored, so one quick double tap starts
    // one reply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmsInternetDetailActivity target = this.target;
    // Calling unbind again after a first call fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.content = null;
    target.time = null;
    target.tvReplyContent = null;
    target.tvReplyTime = null;
    target.layReply = null;
    target.flLayReply = null;
    target.etReply = null;
    target.btnReply = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
