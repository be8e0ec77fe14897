/*
 * Wires the views of a ContactTabFragment layout into the fragment's fields, and later clears
 * them. The constructor looks up each id under the given root view and casts it to the field's
 * type. unbind then nulls those same fields and drops the target, so it can succeed only once per
 * binding object.
 */
package com.talrivex.modulecontacts.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ContactTabFragment_ViewBinding implements Unbinder {
  private ContactTabFragment target;

  public ContactTabFragment_ViewBinding(ContactTabFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so a layout missing any of these nine ids cannot be bound.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_quick = Utils.findRequiredViewAsType(source, R.id.ll_quick, "field 'll_quick'", LinearLayout.class);
    target.tv_delete_quick = Utils.findRequiredViewAsType(source, R.id.tv_delete_quick, "field 'tv_delete_quick'", TextView.class);
    target.tv_complete_quick = Utils.findRequiredViewAsType(source, R.id.tv_complete_quick, "field 'tv_complete_quick'", TextView.class);
    target.tl_quick_title = Utils.findRequiredViewAsType(source, R.id.tl_quick_title, "field 'tl_quick_title'", TextView.class);
    target.fragment_often = Utils.findRequiredViewAsType(source, R.id.fragment_often, "field 'fragment_often'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContactTabFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment let go of the old view hierarchy once its views
    // are gone.
    target.publicToolbar = null;
    target.tlTitle = null;
    target.vpContent = null;
    target.ll_main = null;
    target.ll_quick = null;
    target.tv_delete_quick = null;
    target.tv_complete_quick = null;
    target.tl_quick_title = null;
    target.fragment_often = null;
  }
}
