/*
 * Turns a dialog button press into a withdraw request: it keeps the activity and the message it
 * was built for, and on click passes that message's id to the activity's presenter.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

/**
 * 对话框按钮回调
 */
class SmsNetSendDetailDialogCallback implements MaterialDialog.SingleButtonCallback {
  final SmsNetSendDetailActivity activity;
  final SmsNetInfo info;

  SmsNetSendDetailDialogCallback(SmsNetSendDetailActivity activity, SmsNetInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    // The pressed button is not checked, so any button this callback is registered on triggers the
    // withdrawal.
    activity.presenter().withdrawSms(info.getId());
  }
}
