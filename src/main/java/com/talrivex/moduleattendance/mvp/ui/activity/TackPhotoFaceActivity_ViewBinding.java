/*
 * Binds the activity's five view fields from a root view by id and sets them back to null on
 * unbind. findRequiredViewAsType reports a missing or wrongly typed view, and its message names
 * the field.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class TackPhotoFaceActivity_ViewBinding implements Unbinder {
    private TackPhotoFaceActivity target;

    public TackPhotoFaceActivity_ViewBinding(TackPhotoFaceActivity target, View source) {
        this.target = target;

        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.btnTackPhoto = Utils.findRequiredViewAsType(source, R.id.btnTackPhoto, "field 'btnTackPhoto'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // reset through it.
        TackPhotoFaceActivity target = this.target;
        // Because the field is nulled on the first call, a second unbind throws; the bindings can
        // be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvPosition = null;
        target.btnTackPhoto = null;
    }
}
