package com.talrivex.modulelogin.contract;

import androidx.fragment.app.FragmentActivity;

/**
 * @Description: v层
 */

public interface LoginVerifyView extends com.jess.arms.mvp.IView {
   /**
    * LoginVerifyComponentImpl hands this view to the presenter, so it must return the hosting
    * activity.
    */
   FragmentActivity getActivity();

  /**
   * @Description: 获取验证码错误提示信息
   * @param message 提示信息
   */
  void getVerifyCodeError(String message);

  /**
   * @Description: 展示错误信息弹框
   * @param msg 信息值
   */
  void showErrorMsgDialog(String msg);

  /**
   * @Description: 未绑定手机显示对话框
   * @param msg 内容
   */
  void showNotHavePhoneDialog(String msg);

  /**
   * @Description:  换绑设备
   * @param title  标题
   * @param msg  内容
   */
  void showChangeDeviceDialog(String title, String msg);
}
