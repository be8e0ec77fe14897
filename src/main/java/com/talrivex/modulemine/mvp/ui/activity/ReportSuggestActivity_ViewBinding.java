/*
 * Binds the report-and-suggest screen's views: the constructor looks up six views in the source
 * view by id and stores each into the target activity's fields, and unbind sets those fields back
 * to null. The binder holds the target only from construction until the first unbind.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonres.view.RecycleViewMaxHeight;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ReportSuggestActivity_ViewBinding implements Unbinder {
    private ReportSuggestActivity target;

    public ReportSuggestActivity_ViewBinding(ReportSuggestActivity target, View source) {
        this.target = target;

        // Each required lookup fails at construction if the layout lacks the id or the view has
        // another type, and the quoted string names the field in that failure.
        target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", TitleBar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecycleViewMaxHeight.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.etQuestion, "field 'etQuestion'", EditText.class);
        target.etContactWay = Utils.findRequiredViewAsType(source, R.id.etContactWay, "field 'etContactWay'", EditText.class);
        // laySelectPic is looked up without a type argument, so any View satisfies it.
        target.laySelectPic = Utils.findRequiredView(source, R.id.laySelectPic, "field 'laySelectPic'");
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReportSuggestActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbar = null;
        target.rcvList = null;
        target.etQuestion = null;
        target.etContactWay = null;
        target.laySelectPic = null;
        target.ivPic = null;
    }
}
