/*
 * Injection contract for the login screen: the Builder takes a LoginView and the AppComponent, and
 * build() yields a component that injects LoginActivity.
 */
package com.talrivex.modulelogin.component;

import com.talrivex.modulelogin.contract.LoginView;
import com.talrivex.modulelogin.mvp.ui.activity.LoginActivity;

/**
 * @Description: 登录页面创建注入对象
 */

public interface LoginComponent {

  void inject(LoginActivity activity);

  interface Builder {
    Builder view(LoginView view);
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    LoginComponent build();
  }
}
