/*
 * Binds MainActivity's four buttons and sends each button's clicks to MainActivity.onClick through
 * a DebouncingOnClickListener. The views are also held here so unbind can detach their listeners
 * after clearing the activity's fields. Each lookup names both the field and the method in its
 * failure message.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four views are kept so unbind can remove their listeners once the target is released.
   */
  private View viewZhihu;

  private View viewGank;

  private View viewGold;

  private View viewContacts;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, then castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_zhihu, "field 'mZhihuButton' and method 'onClick'");
    target.mZhihuButton = Utils.castView(view, R.id.bt_zhihu, "field 'mZhihuButton'", Button.class);
    viewZhihu = view;
    // The listener forwards the clicked view, so onClick can switch on its id; every button
    // follows this same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gank, "field 'mGankButton' and method 'onClick'");
    target.mGankButton = Utils.castView(view, R.id.bt_gank, "field 'mGankButton'", Button.class);
    viewGank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gold, "field 'mGoldButton' and method 'onClick'");
    target.mGoldButton = Utils.castView(view, R.id.bt_gold, "field 'mGoldButton'", Button.class);
    viewGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contacts, "field 'mContactsButton' and method 'onClick'");
    target.mContactsButton = Utils.castView(view, R.id.bt_contacts, "field 'mContactsButton'", Button.class);
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhihuButton = null;
    target.mGankButton = null;
    target.mGoldButton = null;
    target.mContactsButton = null;

    // Clearing each listener drops its reference to the former target activity.
    viewZhihu.setOnClickListener(null);
    viewZhihu = null;
    viewGank.setOnClickListener(null);
    viewGank = null;
    viewGold.setOnClickListener(null);
    viewGold = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
  }
}
