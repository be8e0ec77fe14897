/*
 * Shows a confirmation screen after invitations are sent. A caller starts it through actionStart
 * with the invited names, and initData reads that same "names" extra back and writes it into the
 * names label after a fixed "invited:" prefix. No dependency injection is used, so
 * setupActivityComponent stays empty.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;

public class LaunchInviteSuccessActivity extends BaseActivity {

  public static void actionStart(Context context,String names) {
    Intent intent = new Intent(context, LaunchInviteSuccessActivity.class);
    intent.putExtra("names",names);
    context.startActivity(intent);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.mine_activity_launch_invite_success;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
      Intent intent = getIntent();
      if (intent != null){
          String names = intent.getStringExtra("names");
          // A missing or empty extra leaves the label showing its layout text.
          if (!TextUtils.isEmpty(names)) {
              ((TextView) findViewById(R.id.tvNames)).setText("已邀请：" + names);
          }
      }
  }
}
