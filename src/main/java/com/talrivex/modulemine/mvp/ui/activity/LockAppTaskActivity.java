/*
 * A static screen that only inflates its layout and styles the status bar; its toolbar field is
 * filled by the matching view binding class, and it has no presenter or data to load.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class LockAppTaskActivity extends BaseActivity {


    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_lock_app_task;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so the window and its layout already exist when the status bar is
        // set to light, non-dark text.
        super.onPostCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
