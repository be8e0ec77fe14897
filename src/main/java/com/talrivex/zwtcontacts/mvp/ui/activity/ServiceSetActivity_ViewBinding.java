package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ServiceSetActivity_ViewBinding implements Unbinder {
  private ServiceSetActivity target;

  @UiThread
  public ServiceSetActivity_ViewBinding(ServiceSetActivity target, View source) {
    this.target = target;

    // Each field is looked up by its id in the given root view and must exist with the stated
    // type, otherwise the lookup throws and names the field. The toolbar, tab bar, address label,
    // input row, input box and confirm button are all bound here before initData() uses them.
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tlTitle'", SegmentTabLayout.class);
    target.tvCurServiceUrl = Utils.findRequiredViewAsType(source, R.id.tvCurServiceUrl, "field 'tvCurServiceUrl'", TextView.class);
    target.layInputUrl = Utils.findRequiredViewAsType(source, R.id.layInputUrl, "field 'layInputUrl'", LinearLayout.class);
    target.etCurServiceUrl = Utils.findRequiredViewAsType(source, R.id.etCurServiceUrl, "field 'etCurServiceUrl'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSetActivity target = this.target;
    // A repeated unbind() throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity's view objects be released after unbinding, and any
    // later access to them fails with a null pointer.
    target.publicToolbar = null;
    target.tlTitle = null;
    target.tvCurServiceUrl = null;
    target.layInputUrl = null;
    target.etCurServiceUrl = null;
    target.tvConfirm = null;
  }
}
