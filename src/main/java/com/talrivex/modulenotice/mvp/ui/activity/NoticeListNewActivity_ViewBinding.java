/*
 * Assigns NoticeListNewActivity's toolbar, tab strip and ViewPager fields from its layout and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class NoticeListNewActivity_ViewBinding implements Unbinder {
  private NoticeListNewActivity target;

  /**
   * None of the three views gets a listener here, so there is no extra view state to release
   * later.
   */
  public NoticeListNewActivity_ViewBinding(NoticeListNewActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeListNewActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.stlTab = null;
    target.vpPage = null;
  }
}
