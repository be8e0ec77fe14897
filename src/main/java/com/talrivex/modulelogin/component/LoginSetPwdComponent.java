/*
 * Injection contract for the set-password screen: give the Builder a LoginSetPwdView and the
 * AppComponent, call build(), then inject a LoginSetPwdActivity.
 */
package com.talrivex.modulelogin.component;

import com.talrivex.modulelogin.contract.LoginSetPwdView;
import com.talrivex.modulelogin.mvp.ui.activity.LoginSetPwdActivity;

public interface LoginSetPwdComponent {

  void inject(LoginSetPwdActivity activity);

  interface Builder {
    Builder view(LoginSetPwdView view);
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    LoginSetPwdComponent build();
  }
}
