/*
 * Injection contract for the forgot-password screen: its Builder takes the view and AppComponent,
 * build() makes the component, and inject(activity) fills that activity.
 */
package com.talrivex.modulelogin.component;

import com.talrivex.modulelogin.contract.ForgetPwdView;
import com.talrivex.modulelogin.mvp.ui.activity.ForgetPwdActivity;

/**
 * @Description: 忘记密码Component
 */

public interface ForgetPwdComponent {

  void inject(ForgetPwdActivity activity);

  interface Builder {
    Builder view(ForgetPwdView view);
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    ForgetPwdComponent build();
  }
}
