/*
 * Connects MapShowInfoActivity to its layout. The constructor looks up the required title bar view
 * and assigns it to the activity field. unbind clears both the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MapShowInfoActivity_ViewBinding implements Unbinder {
    private MapShowInfoActivity target;

    @UiThread
    public MapShowInfoActivity_ViewBinding(MapShowInfoActivity target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or is not a TitleBar, with the quoted field
        // name in the message.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapShowInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
    }
}
