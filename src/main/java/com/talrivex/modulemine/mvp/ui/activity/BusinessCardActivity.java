/*
 * Inflates the business card layout and nothing more: initData and setupActivityComponent are
 * empty, so the screen shows only what the layout itself defines.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;

public class BusinessCardActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_business_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
