/*
 * ButterKnife binding for SelectContact3Activity: the constructor finds the title bar, tab layout,
 * pager, default-user name text and default-user row under the root view and assigns them to the
 * activity's fields. Each lookup throws if the view is missing or has the wrong type. unbind nulls
 * all five fields and the target reference.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SelectContact3Activity_ViewBinding implements Unbinder {
  private SelectContact3Activity target;

  public SelectContact3Activity_ViewBinding(SelectContact3Activity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.tvDefaultUserName = Utils.findRequiredViewAsType(source, R.id.tvDefaultUserName, "field 'tvDefaultUserName'", TextView.class);
    target.layDefaultUser = Utils.findRequiredViewAsType(source, R.id.layDefaultUser, "field 'layDefaultUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectContact3Activity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.tvDefaultUserName = null;
    target.layDefaultUser = null;
  }
}
