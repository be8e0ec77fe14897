/*
 * Fills nine view fields of SwglDetailSubFragment from the source view and puts debounced click
 * listeners on three layouts. All three listeners forward to the fragment's onViewClicked, which
 * can tell them apart by the clicked view. The three views are kept in fields so unbind can detach
 * their listeners. unbind then clears the fields and lets go of the fragment, and it works only
 * once.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;

public class SwglDetailSubFragment_ViewBinding implements Unbinder {
  private SwglDetailSubFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View liuChengView;

  private View zhuanFaView;

  private View zhuanjiaoView;

  public SwglDetailSubFragment_ViewBinding(final SwglDetailSubFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id, so the layout must contain all nine views
    // and the three clickable ones.
    target.rcvSelectFile = Utils.findRequiredViewAsType(source, R.id.rcvSelectFile, "field 'rcvSelectFile'", RecycleViewMaxHeight.class);
    target.rcvSignSuggest = Utils.findRequiredViewAsType(source, R.id.rcvSignSuggest, "field 'rcvSignSuggest'", RecycleViewMaxHeight.class);
    target.rcvSignSuggestContent = Utils.findRequiredViewAsType(source, R.id.rcvSignSuggestContent, "field 'rcvSignSuggestContent'", RecycleViewMaxHeight.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.laySuggest = Utils.findRequiredViewAsType(source, R.id.laySuggest, "field 'laySuggest'", LinearLayout.class);
    target.layFujian = Utils.findRequiredViewAsType(source, R.id.layFujian, "field 'layFujian'", LinearLayout.class);
    target.layBaseInfo = Utils.findRequiredViewAsType(source, R.id.layBaseInfo, "field 'layBaseInfo'", LinearLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.fl_zhuanjiao = Utils.findRequiredViewAsType(source, R.id.fl_zhuanjiao, "field 'fl_zhuanjiao'", FrameLayout.class);
    // One temporary reused for the three clickable views; each is saved to its own field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.layLiuCheng, "method 'onViewClicked'");
    liuChengView = view;
    // The debouncing listener drops a click that arrives too soon after another, so quick double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layZhuanFa, "method 'onViewClicked'");
    zhuanFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layZhuanjiao, "method 'onViewClicked'");
    zhuanjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwglDetailSubFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSelectFile = null;
    target.rcvSignSuggest = null;
    target.rcvSignSuggestContent = null;
    target.layContent = null;
    target.laySuggest = null;
    target.layFujian = null;
    target.layBaseInfo = null;
    target.fl_content = null;
    target.fl_zhuanjiao = null;

    // Listeners are detached before the references are dropped, so these views can no longer call
    // into the fragment.
    liuChengView.setOnClickListener(null);
    liuChengView = null;
    zhuanFaView.setOnClickListener(null);
    zhuanFaView = null;
    zhuanjiaoView.setOnClickListener(null);
    zhuanjiaoView = null;
  }
}
