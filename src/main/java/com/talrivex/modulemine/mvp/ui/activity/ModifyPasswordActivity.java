/*
 * Lets the user change their password. The toolbar's right "done" action reads both fields and
 * checks them locally; only if every check passes does it hand the old and new strings to the
 * injected presenter's changePassword. The presenter drives the screen back through the view
 * callbacks: showLoading disables the done button and hideLoading enables it again. Two eye icons
 * each toggle plain-text display of their own field, keeping the current state as a Boolean in the
 * icon's tag, and initData sets those tags before any click can read them.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.component.DaggerModifyPasswordComponent;
import com.talrivex.modulemine.mvp.presenter.ModifyPasswordPresenter;

import me.jessyan.armscomponent.commonres.view.titlebar.OnTitleBarListener;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

@Route(path = "/mine/ModifyPasswordActivity")
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements MineBaseView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.oldpwd)
    EditText oldpwd;
    @BindView(R2.id.iv_eye_switch_old)
    ImageView ivEyeSwitchOld;
    @BindView(R2.id.afterpwd)
    EditText afterpwd;
    @BindView(R2.id.iv_eye_switch)
    ImageView ivEyeSwitch;

    @Override
    public int initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays. It is
        // set here, before the returned layout is applied.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.mine_activity_modify_password;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as the view; inject is what fills
        // mPresenter, which the done action later relies on.
        DaggerModifyPasswordComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("修改密码");
        publicToolbar.getRightView().setTextColor(getResources().getColor(R.color.public_color_CE2A20));
        publicToolbar.setRightTitle("完成");
        publicToolbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Both inputs are trimmed, so leading and trailing spaces are never sent, and a
                // field holding only spaces counts as empty.
                String oldPwdStr = ModifyPasswordActivity.this.oldpwd.getText().toString().trim();
                String newPwdStr = ModifyPasswordActivity.this.afterpwd.getText().toString().trim();
                // The checks run in order and stop at the first failure with a toast: empty old
                // password, then empty new password, then the MiscUtils rule. Only the new
                // password is held to that rule.
                if (TextUtils.isEmpty(oldPwdStr)) {
                    Toast.makeText(ModifyPasswordActivity.this.getApplicationContext(), "原密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwdStr)) {
                    Toast.makeText(ModifyPasswordActivity.this.getApplicationContext(), "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!MiscUtils.isValidPassword(newPwdStr)) {
                    ToastUtils.showShort("新密码不符合要求");
                    return;
                }
                mPresenter.changePassword(oldPwdStr, newPwdStr);
            }

            @Override
            public void onLeftClick(View v) {
                // The left toolbar button behaves like the system back key.
                ModifyPasswordActivity.this.onBackPressed();
            }
        });
        // Both tags start as false, meaning the text is masked. onViewClicked unboxes the tag to a
        // boolean, so it must be set before the first click.
        ivEyeSwitch.setTag(false);
        ivEyeSwitchOld.setTag(false);
    }

    @Override
    public void showLoading() {
        // Shows a short "submitting" toast and disables the done button, so it cannot be tapped
        // again until hideLoading runs.
        ToastUtils.showShort("提交中...");
        publicToolbar.getRightView().setEnabled(false);
    }

    @Override
    public void hideLoading() {
        publicToolbar.getRightView().setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.iv_eye_switch_old, R2.id.iv_eye_switch})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_eye_switch_old) {
            // A true tag means the field is currently shown as plain text, so this click masks it
            // again. For example, on the first click the tag is false, so the show-eye icon and
            // HideReturnsTransformationMethod are applied and the tag becomes true.
            boolean flag = (boolean) view.getTag();
            if (flag) {
                ivEyeSwitchOld.setImageResource(R.drawable.mine_img_hide_eyes); //设置不可见 的图标
                oldpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivEyeSwitchOld.setImageResource(R.drawable.mine_img_show_eyes); //设置明文可见的图标
                oldpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            //密码切换后将EditText光标置尾
            Editable editable = oldpwd.getText();
            int position = editable.toString().length();
            oldpwd.setSelection(position);
            ivEyeSwitchOld.setTag(!flag);
        } else if (view.getId() == R.id.iv_eye_switch) {
            // The same toggle for the new-password field. It uses its own tag, so the two fields
            // switch independently.
            boolean flag = (boolean) view.getTag();
            if (flag) {
                ivEyeSwitch.setImageResource(R.drawable.mine_img_hide_eyes); //设置不可见 的图标
                afterpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivEyeSwitch.setImageResource(R.drawable.mine_img_show_eyes); //设置明文可见的图标
                afterpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            //密码切换后将EditText光标置尾
            Editable editable = afterpwd.getText();
            int position = editable.toString().length();
            afterpwd.setSelection(position);
            ivEyeSwitch.setTag(!flag);
        }
    }
}
