/*
 * Binds three views of GengDuoZhiBanBiaoActivityActivity from a source view, then clears them
 * again. The constructor looks up each view by id and casts it to its field's type. unbind nulls
 * those fields. unbind may run only once, because the first call drops the target reference.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class GengDuoZhiBanBiaoActivityActivity_ViewBinding implements Unbinder {
  private GengDuoZhiBanBiaoActivityActivity target;

  public GengDuoZhiBanBiaoActivityActivity_ViewBinding(GengDuoZhiBanBiaoActivityActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here with the field's
    // name in the message.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    GengDuoZhiBanBiaoActivityActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.vpContent = null;
    target.publicToolbar = null;
  }
}
