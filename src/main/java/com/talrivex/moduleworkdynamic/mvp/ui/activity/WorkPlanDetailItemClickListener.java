/*
 * Handles a tap on a MaterialDialog list by dialing the tapped entry's text as a phone number.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;

class WorkPlanDetailItemClickListener
        implements MaterialDialog.ListCallback {

    final WorkPlanDetailActivity activity;

    WorkPlanDetailItemClickListener(WorkPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // The number is read back from the dialog's item list at the tapped position, and the dial
        // uses the tapped view's context.
        PhoneUtils.dial(itemView.getContext(), dialog.getItems().get(position).toString());
    }
}
