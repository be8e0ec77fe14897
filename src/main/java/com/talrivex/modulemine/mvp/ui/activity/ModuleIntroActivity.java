/*
 * Shows an intro screen whose title comes from the "title" extra and whose phone line opens the
 * dialer when tapped. initData first shows the number from AppPrefs, keeping a copy without dashes
 * in the view's tag, then asks the presenter to loadContactInfo. refreshPhoneView can later
 * replace both the text and the tag. The click handler reads the tag at tap time, so it dials
 * whichever number was set last.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.PhoneView;
import com.talrivex.modulemine.component.DaggerModuleIntroComponent;
import com.talrivex.modulemine.mvp.presenter.ModuleIntroPresenter;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonsdk.utils.click.ClickFilter;

public class ModuleIntroActivity extends BaseActivity<ModuleIntroPresenter> implements PhoneView {


    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_module_intro;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerModuleIntroComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        publicToolbar.setTitle(title);
        tvPhone.setText(AppPrefs.get400Tel());
        // Dashes are stripped only from the dialed copy: for example "12-34" is displayed as is,
        // while the tag holds "1234".
        tvPhone.setTag(AppPrefs.get400Tel().replaceAll("-", ""));
        ClickFilter.throttleClick(tvPhone, v -> {
            PhoneUtils.dial(this, (String) tvPhone.getTag());
        });
        mPresenter.loadContactInfo();
    }

    @Override
    public void refreshPhoneView(String describeName, String number) {
        // The label joins the description and the number with a space, but the tag keeps only the
        // number, so the description never reaches the dialer.
        tvPhone.setText(describeName + " " + number);
        tvPhone.setTag(number);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
}
