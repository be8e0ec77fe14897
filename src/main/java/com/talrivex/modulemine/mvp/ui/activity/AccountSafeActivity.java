/*
 * Shows the account security screen: it inflates its layout and sets the title bar text, with no
 * injection, data loading or click handling.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class AccountSafeActivity extends BaseActivity {

    /**
     * Filled by AccountSafeActivity_ViewBinding from the public_toolbar id in the layout.
     */
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_account_safe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("账户安全");
    }
}
