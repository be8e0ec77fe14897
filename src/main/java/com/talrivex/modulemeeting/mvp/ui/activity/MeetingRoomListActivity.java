/*
 * Hosts the meeting room list screen. It sets the toolbar title and, through the view interface,
 * lets the injected presenter show messages, start activities and close the screen.
 * setupActivityComponent builds the module component from the app component and this view, then
 * injects the presenter.
 */
package com.talrivex.modulemeeting.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemeeting.R;
import com.talrivex.modulemeeting.di.MeetingRoomListComponent;
import com.talrivex.modulemeeting.di.MeetingRoomListComponentFactory;
import com.talrivex.modulemeeting.mvp.presenter.MeetingRoomListPresenter;
import com.talrivex.modulemeeting.contract.MeetingBaseView;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class MeetingRoomListActivity extends BaseActivity<MeetingRoomListPresenter> implements MeetingBaseView {

    private TitleBar titleBar;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.public_toolbar);
        titleBar.setTitle("会议室列表");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.meeting_activity_meeting_room_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The builder needs both the app component and this view before build, and inject then
        // fills the presenter.
        MeetingRoomListComponent.Builder builder = MeetingRoomListComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here, before it reaches the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
