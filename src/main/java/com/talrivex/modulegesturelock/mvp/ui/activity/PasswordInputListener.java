/*
 * Input callback the login-password dialog's input() requires; ConfirmPasswordListener reads the
 * text on the positive click, so onInput leaves it untouched.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class PasswordInputListener implements MaterialDialog.InputCallback {
    final VerifyGesturelockActivity activity;

    PasswordInputListener(VerifyGesturelockActivity verifyGesturelockActivity) {
        this.activity = verifyGesturelockActivity;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {

    }
}
