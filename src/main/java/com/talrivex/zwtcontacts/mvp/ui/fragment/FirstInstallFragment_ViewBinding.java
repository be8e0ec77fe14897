/*
 * Attaches and detaches FirstInstallFragment's image view: the constructor finds ivFirstInstall
 * under the source view by id, casts it to ImageView and assigns it to the fragment, and unbind
 * clears both that field and the stored target.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.zwtcontacts.R;

public class FirstInstallFragment_ViewBinding implements Unbinder {
  private FirstInstallFragment target;

  @UiThread
  public FirstInstallFragment_ViewBinding(FirstInstallFragment target, View source) {
    this.target = target;

    target.ivFirstInstall = Utils.findRequiredViewAsType(source, R.id.ivFirstInstall, "field 'ivFirstInstall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstInstallFragment target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstInstall = null;
  }
}
