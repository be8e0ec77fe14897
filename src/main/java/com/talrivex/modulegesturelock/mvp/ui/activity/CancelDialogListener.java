/*
 * Negative-button callback for the login-password dialog, which is built with autoDismiss off, so
 * the dialog closes only when this listener calls dismiss.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelDialogListener implements MaterialDialog.SingleButtonCallback {
    final VerifyGesturelockActivity activity;

    CancelDialogListener(VerifyGesturelockActivity verifyGesturelockActivity) {
        this.activity = verifyGesturelockActivity;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
