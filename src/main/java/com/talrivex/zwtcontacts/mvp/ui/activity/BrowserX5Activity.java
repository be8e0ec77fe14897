/*
 * An activity whose layout supplies a title bar and a smtt-SDK WebView, both bound by id; setup
 * and initData are empty, so it shows the layout without loading anything.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.zwtcontacts.R;
import com.tencent.smtt.sdk.WebView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

/**
 * Field names must match the ids that BrowserX5Activity_ViewBinding assigns by direct field
 * access.
 */
public class BrowserX5Activity extends BaseActivity {
    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.webViewX5)
    WebView webViewX5;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_browser_x5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
