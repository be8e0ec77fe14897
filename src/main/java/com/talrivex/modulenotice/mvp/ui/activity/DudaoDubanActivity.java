/*
 * Routed screen that sets its title and, when vDudaoDuban is clicked, opens the app's browser
 * route on a fixed page with sharing enabled and pull-to-refresh disabled.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

@Route(path = "/notice/DudaoDubanActivity")
public class DudaoDubanActivity extends BaseActivity {

  @BindView(R2.id.public_toolbar)
  TitleBar publicToolbar;
  @BindView(R2.id.vDudaoDuban)
  View vDudaoDuban;

  /**
   * Left empty, so no dependency component is built for this activity.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    publicToolbar.setTitle("督导督办");
    // Clicks pass through ClickFilter.throttleClick before navigation, and navigation(this) uses
    // this activity as the context.
    ClickFilter.throttleClick(vDudaoDuban, view -> ARouter.getInstance().build("/app/BrowserActivity")
        .withString("domainUrl", "http://wap.portal.example/zwxx.asp")
        .withBoolean("isShowShare", true)
        .withBoolean("isCanPullRefresh", false)
        .navigation(this));
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.notice_activity_dudao_duban;
  }

}
