/*
 * Positive-button callback for the login-password dialog: it trims the typed text and passes it to
 * VerifyGesturelockActivity.verifyPassword.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmPasswordListener implements MaterialDialog.SingleButtonCallback {
    final VerifyGesturelockActivity activity;

    ConfirmPasswordListener(VerifyGesturelockActivity verifyGesturelockActivity) {
        this.activity = verifyGesturelockActivity;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String psw = dialog.getInputEditText().getText().toString().trim();
        // Empty or all-whitespace input only shows a toast, and since autoDismiss is off the
        // dialog stays open for another try.
        if (TextUtils.isEmpty(psw)) {
            Toast.makeText(activity.getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            activity.verifyPassword(psw);
        }
    }

}
