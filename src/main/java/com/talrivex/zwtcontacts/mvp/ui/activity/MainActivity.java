/*
 * Home screen linking to component modules. initData first injects the two services through
 * ARouter, then labels the gank and contacts buttons from them, disabling any button whose service
 * is null. Only clicks on those two buttons navigate, each to its module's HomeActivity. Back must
 * be pressed twice within two seconds to leave.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonservice.contacts.service.ContactsInfoService;
import me.jessyan.armscomponent.commonservice.gank.service.GankInfoService;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {

    @BindView(R.id.bt_zhihu)
    Button mZhihuButton;

    @BindView(R.id.bt_gank)
    Button mGankButton;

    @BindView(R.id.bt_gold)
    Button mGoldButton;

    /**
     * Filled by MainActivity$$ARouter$$Autowired from this route path during inject.
     */
    @Autowired(name = "/gank/service/GankInfoService")
    GankInfoService mGankInfoService;

    @BindView(R.id.bt_contacts)
    Button mContactsButton;

    @Autowired(name = "/contacts/service/ContactsInfoService")
    ContactsInfoService mContactsInfoService;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the update methods, which read the injected service fields.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initZhihuButton();
        updateGankButton();
        initGoldButton();
        updateContactsButton();
    }

    private void initZhihuButton() {
    }

    /**
     * 初始化干货集中营
     */
    private void updateGankButton() {
        // A null service disables the button and keeps its layout text.
        if (mGankInfoService == null) {
            mGankButton.setEnabled(false);
            return;
        }
        mGankButton.setText(mGankInfoService.getInfo().getName());
    }

    private void initGoldButton() {
    }

    /**
     * 初始化 Contacts
     */
    private void updateContactsButton() {
        if (mContactsInfoService == null) {
            mContactsButton.setEnabled(false);
            return;
        }
        mContactsButton.setText(mContactsInfoService.getInfo());
    }

    /**
     * One handler for all four buttons; the switch acts only on the gank and contacts ids.
     */
    @OnClick({R.id.bt_zhihu, R.id.bt_gank, R.id.bt_gold, R.id.bt_contacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_gank:
                RouterUtils.navigate(this, "/gank/HomeActivity");
                break;
            case R.id.bt_contacts:
                RouterUtils.navigate(this, "/contacts/HomeActivity");
                break;
        }
    }

    /**
     * Starts at 0, so the first press is always more than 2000 ms later and only shows the toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Example: a press at 10000 ms after one at 9000 ms falls within 2000 ms and exits; a
        // press at 12500 ms shows the toast again and restarts the window.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出" + getString(R.string.app_name));
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }
}
