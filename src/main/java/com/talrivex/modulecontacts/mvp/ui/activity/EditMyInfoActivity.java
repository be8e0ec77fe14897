/*
 * Edits one text field of a user, chosen by the "type" extra: either the describe value or the
 * resume value. initData reads "type" and the User from the intent and pre-fills the editor. The
 * button hands the trimmed text, together with both, to the injected presenter. The
 * EmptyContactView methods give the presenter a way to show snackbar messages, toggle a reusable
 * loading dialog and close the screen.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.contract.EmptyContactView;
import com.talrivex.modulecontacts.di.DaggerEditMyInfoComponent;
import com.talrivex.modulecontacts.di.EditMyInfoComponent;
import com.talrivex.modulecontacts.mvp.presenter.EditMyInfoPresenter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 编辑主管工作或个人履历
 */
public class EditMyInfoActivity extends BaseActivity<EditMyInfoPresenter> implements EmptyContactView {
    String type;
    User userInfo;

    @BindView(3348)
    TitleBar publicToolbar;
    @BindView(2941)
    EditText etQingjiaContent;
    @BindView(2822)
    Button btnLoginByPwd;
    LoadingDialog loadingDialog;
    @BindView(3138)
    LinearLayout layPublish;

    @Override
    public int initView(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays. It
        // is set before the layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.contacts_activity_edit_my_info;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Building the component with this activity as the module argument and injecting it fills
        // mPresenter, which onViewClicked relies on.
        EditMyInfoComponent.Builder builder = DaggerEditMyInfoComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        userInfo = (User) getIntent().getSerializableExtra("userInfo");
        // Both extras are required: an empty type or a missing User closes the screen at once.
        // This also guarantees type is non-null for the equals call below.
        if (TextUtils.isEmpty(type) || userInfo == null) {
            finish();
            return;
        }
        // Only the exact value "Describe" edits the describe text. Any other non-empty type, for
        // example "Resume", edits the resume text.
        if (type.equals("Describe")) {
            publicToolbar.setTitle("主管工作");
            etQingjiaContent.setHint("请填写主管工作");
            etQingjiaContent.setText(userInfo.getDescribe());
        } else {
            publicToolbar.setTitle("个人履历");
            etQingjiaContent.setHint("请填写个人履历");
            etQingjiaContent.setText(userInfo.getResume());
        }
    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. It cannot be cancelled by the user and dims the
        // background only slightly, at 0.1.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setDimAmount(0.1f);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismiss() removes the window; the same dialog is shown again by the next showLoading().
            loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({2822})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnLoginByPwd) {
            // Trimming means whitespace-only input counts as empty and triggers the toast instead
            // of a request.
            String content = etQingjiaContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请填写内容");
                return;
            }
            // The type and userInfo read from the intent are passed unchanged with the new text;
            // what is saved and sent is up to the presenter.
            mPresenter.updateUserInfo(type, content, userInfo);
        }
    }
}
