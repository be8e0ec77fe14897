/*
 * Shows the static forgot-password intro page from its layout, sets the toolbar title, and makes
 * the toolbar's back arrow act like the system back key. It injects nothing, so
 * setupActivityComponent is left empty.
 */
package com.talrivex.modulelogin.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulelogin.R;
import com.talrivex.modulelogin.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class ForgetPwdIntroActivity extends BaseActivity {

  @BindView(R2.id.public_toolbar)
  TitleBar publicToolbar;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    publicToolbar.getLeftView().setOnClickListener(v -> onBackPressed());
    publicToolbar.setTitle("忘记密码");
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.login_activity_forget_pwd_intro;
  }


  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }
}
