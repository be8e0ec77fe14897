/*
 * Static helper that RxPermissionsFactory calls; it builds RxPermissions from the FragmentActivity
 * returned by the login view's getActivity().
 */
package com.talrivex.modulelogin.permission;

import com.talrivex.modulelogin.contract.LoginView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {
  /**
   * 由登录页面的 View 所在的 Activity 创建 RxPermissions
   */
  static RxPermissions createRxPermissions(LoginView loginView) {
    return new RxPermissions(loginView.getActivity());
  }
}
