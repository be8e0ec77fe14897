/*
 * Looks up the seven NewsFragment views by id in source, assigns them to the fragment's fields,
 * and clears them again on unbind. findRequiredView fails with an exception when an id is absent,
 * and findRequiredViewAsType also fails when the view is not of the stated class. laySearch,
 * layNewsContent and ivIntro are bound as plain View to match their field types. unbind nulls its
 * own target before clearing the fields, so a second call throws "Bindings already cleared."
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.module_news.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.laySearch = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'");
    target.ivEditNewsTab = Utils.findRequiredViewAsType(source, R.id.ivEditNewsTab, "field 'ivEditNewsTab'", ImageView.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager2.class);
    target.layNewsContent = Utils.findRequiredView(source, R.id.layNewsContent, "field 'layNewsContent'");
    target.ivIntro = Utils.findRequiredView(source, R.id.ivIntro, "field 'ivIntro'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laySearch = null;
    target.ivEditNewsTab = null;
    target.publicToolbar = null;
    target.vpContent = null;
    target.layNewsContent = null;
    target.ivIntro = null;
    target.tabLayout = null;
  }
}
