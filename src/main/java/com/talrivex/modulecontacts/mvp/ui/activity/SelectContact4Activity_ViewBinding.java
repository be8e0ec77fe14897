/*
 * Wires the five view fields of SelectContact4Activity to views found under a given root, and
 * clears them again on unbind.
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

public class SelectContact4Activity_ViewBinding implements Unbinder {
  private SelectContact4Activity target;

  public SelectContact4Activity_ViewBinding(SelectContact4Activity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.tvDefaultUserName = Utils.findRequiredViewAsType(source, R.id.tvDefaultUserName, "field 'tvDefaultUserName'", TextView.class);
    target.layDefaultUser = Utils.findRequiredViewAsType(source, R.id.layDefaultUser, "field 'layDefaultUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectContact4Activity target = this.target;
    // unbind works once; a second call finds target null and throws. Clearing the fields drops
    // this binding's hold on the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.tvDefaultUserName = null;
    target.layDefaultUser = null;
  }
}
