/*
 * Hosts the new meeting detail screen as a BaseActivity driven by MeetingDetailNewPresenter, and
 * also acts as the ScanView that the presenter talks to. Dagger injection runs in
 * setupActivityComponent, and initView supplies the layout resource. Message and intent callbacks
 * are handed to ArmsUtils, while initData and the loading hooks do nothing.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.ScanView;
import com.talrivex.modulemeeting.di.DaggerMeetingDetailNewComponent;
import com.talrivex.modulemeeting.di.MeetingDetailNewComponent;
import com.talrivex.modulemeeting.mvp.presenter.MeetingDetailNewPresenter;

public class MeetingDetailNewActivity extends BaseActivity<MeetingDetailNewPresenter>
        implements ScanView {


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The builder needs the app-wide component and this activity as the module argument before
        // build. inject then fills this activity's injected fields.
        MeetingDetailNewComponent.Builder builder= DaggerMeetingDetailNewComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_detail_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(String message) {
        // A null message or intent fails here with an exception before reaching ArmsUtils.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen through the view interface, which ends in finish.
        finish();
    }

}
