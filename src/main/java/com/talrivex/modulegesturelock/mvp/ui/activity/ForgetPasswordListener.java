/*
 * Positive-button callback for the forgot-gesture dialog: it clears the stored gesture password
 * for the phone number in AppPrefs and requests a new login.
 */
package com.talrivex.modulegesturelock.mvp.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

import org.simple.eventbus.EventBus;

class ForgetPasswordListener implements MaterialDialog.SingleButtonCallback {
    final VerifyGesturelockActivity activity;

    ForgetPasswordListener(VerifyGesturelockActivity verifyGesturelockActivity) {
        this.activity = verifyGesturelockActivity;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String phoneNumber = AppPrefs.getUserPhone();
        // Afterwards it posts ValueHolder(30004) tagged "mine/page", the same event the activity
        // sends when retries run out, and it does not finish the activity itself.
        GesturePasswordManager.getInstance().clearGesturePassword(activity, phoneNumber);
        //清空手势密码，发送重新登录事件
        EventBus.getDefault().post(new ValueHolder(30004), "mine/page");
    }
}
