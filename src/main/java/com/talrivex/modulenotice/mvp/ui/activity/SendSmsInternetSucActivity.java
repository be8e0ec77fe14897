/*
 * A confirmation screen. Its only action, the back button, takes the same path as the system back
 * key, which posts a ValueHolder carrying 20006 on the EventBus under the tag "notice/page" before
 * closing. The status bar is set to light icons after creation.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.EventBus;

public class SendSmsInternetSucActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_send_sms_internet_suc;
    }

    @Override
    public void initData(Bundle savedInstanceState) { }

    @Override
    public void setupActivityComponent(AppComponent appComponent) { }

    @OnClick({R2.id.btnBack})
    public void onViewClicked() {
        // Routing through onBackPressed makes the button send the same event as the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed finishes the screen.
        EventBus.getDefault().post(new ValueHolder(20006), "notice/page");
        super.onBackPressed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
