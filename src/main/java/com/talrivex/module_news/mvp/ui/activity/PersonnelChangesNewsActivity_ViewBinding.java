/*
 * Looks up the personnel activity's five views by id when binding and clears them on unbind. Each
 * lookup checks that the view is present and of the expected type, so a missing or mistyped view
 * fails at bind time. unbind may run only once: a second call throws because target is already
 * null.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.module_news.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class PersonnelChangesNewsActivity_ViewBinding implements Unbinder {
  private PersonnelChangesNewsActivity target;

  public PersonnelChangesNewsActivity_ViewBinding(PersonnelChangesNewsActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.rcvFilter = Utils.findRequiredViewAsType(source, R.id.rcvFilter, "field 'rcvFilter'", RecyclerView.class);
    target.layPullDownRefresh = Utils.findRequiredViewAsType(source, R.id.layPullDownRefresh, "field 'layPullDownRefresh'", SwipeRefreshLayout.class);
    target.layFilter = Utils.findRequiredViewAsType(source, R.id.layFilter, "field 'layFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonnelChangesNewsActivity target = this.target;
    // Nulling target before the fields marks the binding as spent. The fields are then cleared so
    // the activity holds no views, which is the case hideLoading checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.rcvList = null;
    target.rcvFilter = null;
    target.layPullDownRefresh = null;
    target.layFilter = null;
  }
}
