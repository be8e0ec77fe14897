/*
 * Login screen: the button handler reads phone and password from two text fields, rejects either
 * one with a snackbar when it is empty after trimming, and passes both to MainPresenter.login. The
 * presenter is injected by the Dagger component built in setupActivityComponent. It calls back
 * through ActivityView to show or hide the loading dialog, show messages, start activities or
 * finish this one. The loading dialog is only created in initData, so the loading calls need
 * initData to have run first.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.di.DaggerMainComponent;
import com.talrivex.modulecontacts.di.MainComponent;
import com.talrivex.modulecontacts.mvp.presenter.MainPresenter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;

/**
 * Other modules can open this screen by this router path string, without a reference to the class.
 */
@Route(path = "/contacts/HomeActivity")
public class MainActivity extends BaseActivity<MainPresenter> implements ActivityView {
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etPwd)
    EditText etPwd;
    LoadingDialog loadingDialog;

    @Override
    public void hideLoading() {
        // Throws NullPointerException if initData has not yet created the dialog.
        Preconditions.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle bundle) {
        loadingDialog = new LoadingDialog(this);

        etPhone.setText("13000000000");
        etPwd.setText("YOUR_PASSWORD");
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.contacts_activity_main;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @OnClick(R2.id.btnLogin)
    public void onViewClicked() {
        // Because of trim(), a field holding only spaces counts as empty and is rejected below.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.snackbarText("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ArmsUtils.snackbarText("请输入密码");
            return;
        }

        mPresenter.login(phone, pwd);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills mPresenter. Until it runs, the login call in onViewClicked would hit
        // a null presenter.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        Preconditions.checkNotNull(loadingDialog);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
