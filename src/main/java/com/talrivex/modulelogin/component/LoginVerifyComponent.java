/*
 * Injection contract for the verification screen: the Builder must receive both a LoginVerifyView
 * and the AppComponent before build() returns the component that injects LoginVerifyActivity.
 */
package com.talrivex.modulelogin.component;

import com.talrivex.modulelogin.contract.LoginVerifyView;
import com.talrivex.modulelogin.mvp.ui.activity.LoginVerifyActivity;

public interface LoginVerifyComponent {

  void inject(LoginVerifyActivity activity);

  interface Builder {
    Builder view(LoginVerifyView view);
    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
    LoginVerifyComponent build();
  }
}
