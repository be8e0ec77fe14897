/*
 * Wires each view field of MobileContactDetailActivity to the view with the matching id inside a
 * source view, cast to the field's type, and later clears them. The constructor sets all nine
 * fields at once. unbind nulls them and may run only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.AutoAjustSizeTextView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MobileContactDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which marks them cleared.
   */
  private MobileContactDetailActivity target;

  public MobileContactDetailActivity_ViewBinding(MobileContactDetailActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error ButterKnife raises when a required view is
    // missing or has the wrong type.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoAjustSizeTextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.tvDetailGroup = Utils.findRequiredViewAsType(source, R.id.tv_detail_group, "field 'tvDetailGroup'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvDetailPost = Utils.findRequiredViewAsType(source, R.id.tv_detail_post, "field 'tvDetailPost'", TextView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileContactDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind always reaches the
    // check above.
    this.target = null;

    // Nulling every view field keeps the activity from holding the view tree after unbinding.
    target.publicToolbar = null;
    target.ivHead = null;
    target.tvHead = null;
    target.tvDetailName = null;
    target.rcvList = null;
    target.tvDetailGroup = null;
    target.llGroup = null;
    target.tvDetailPost = null;
    target.llPost = null;
  }
}
