package com.talrivex.modulelogin.contract;

import androidx.fragment.app.FragmentActivity;

/**
 * Error and dialog text reach the view as plain strings.
 */
public interface LoginView extends com.jess.arms.mvp.IView {
  /**
   * RxPermissionsModule builds RxPermissions from this activity, so it must return the hosting
   * activity.
   */
  FragmentActivity getActivity();

  /**
   * @Description: 跳转页面
   */
  void launchActivity();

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
