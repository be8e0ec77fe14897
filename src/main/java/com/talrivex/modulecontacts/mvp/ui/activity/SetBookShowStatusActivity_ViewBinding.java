/*
 * Connects a SetBookShowStatusActivity to its layout. The constructor finds the title bar, the
 * sliding tab strip and the ViewPager inside the source view and assigns them to the activity's
 * fields. Because the finds are required lookups, the layout must contain all three ids. unbind
 * then clears the fields so the activity stops referencing the views.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.CustomSlidingTabLayout;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SetBookShowStatusActivity_ViewBinding implements Unbinder {
  private SetBookShowStatusActivity target;

  public SetBookShowStatusActivity_ViewBinding(SetBookShowStatusActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", CustomSlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vpPage, "field 'vpPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SetBookShowStatusActivity target = this.target;
    // The binding is single-use: target is cleared on the first unbind, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.stlTab = null;
    target.vpPage = null;
  }
}
