/*
 * Connects a ServiceTeamDetailActivity to its layout. The constructor looks up the title bar and
 * the container inside the given source view and stores them on the activity's fields. unbind
 * clears those fields again, so the activity no longer holds the views.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ServiceTeamDetailActivity_ViewBinding implements Unbinder {
  private ServiceTeamDetailActivity target;

  public ServiceTeamDetailActivity_ViewBinding(ServiceTeamDetailActivity target, View source) {
    this.target = target;

    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceTeamDetailActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbar = null;
    target.layContainer = null;
  }
}
