/*
 * Connects PoorTownActivity's five view fields to views in its layout by id, and clears them
 * again. The constructor looks up each required view, and unbind sets the target to null and then
 * each field.
 */
package com.talrivex.moduleliftpoverty.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleliftpoverty.R;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class PoorTownActivity_ViewBinding implements Unbinder {
  private PoorTownActivity target;

  @UiThread
  public PoorTownActivity_ViewBinding(PoorTownActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.customSpeechView = Utils.findRequiredViewAsType(source, R.id.customSpeechView, "field 'customSpeechView'", CustomSearchView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.elvDataList = Utils.findRequiredViewAsType(source, R.id.elv_data_list, "field 'elvDataList'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoorTownActivity target = this.target;
    // Guards against a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.publicToolbar = null;
    target.customSpeechView = null;
    target.tvPosition = null;
    target.elvDataList = null;
    target.ptrLayout = null;
  }
}
