/*
 * View contract for the forgot-password screen: it exposes the host activity and callbacks for
 * moving on to code entry, marking the device as verified, or reporting a failure.
 */
package com.talrivex.modulelogin.contract;

import androidx.fragment.app.FragmentActivity;

public interface ForgetPwdView extends com.jess.arms.mvp.IView {
  FragmentActivity getActivity();

  /**
   * @Description: 跳转获取验证码
   */
  void toGetVerifyCode(String isNeedSendSmsCode);


  /**
   * @Description:  已验证设备
   */
  void setAlreadyCheckDevice();


  /**
   * @Description:  获取验证码失败
   */
  void getVerifyCodeError(String msg, boolean isShow, String isAlertDialog);

}
