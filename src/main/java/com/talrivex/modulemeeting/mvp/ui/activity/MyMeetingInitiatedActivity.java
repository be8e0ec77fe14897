/*
 * Inflates meeting_activity_my_meeting_initiated and gets a MyMeetingInitiatedPresenter injected
 * through MyMeetingInitiatedComponentProvider. Messages go to a snackbar and intents are started
 * through ArmsUtils. initData and both loading hooks have empty bodies, so the screen sets up no
 * state of its own.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.contract.AttendBaseView;
import com.talrivex.modulemeeting.di.MyMeetingInitiatedComponentProvider;
import com.talrivex.modulemeeting.mvp.presenter.MyMeetingInitiatedPresenter;

/**
 * 类描述：我发起的会议Activity
 */

public class MyMeetingInitiatedActivity extends BaseActivity<MyMeetingInitiatedPresenter> implements AttendBaseView {
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the shared app component with this activity as the view, then
        // injects into this activity so mPresenter is set.
        MyMeetingInitiatedComponentProvider.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_my_meeting_initiated;
    }
}
