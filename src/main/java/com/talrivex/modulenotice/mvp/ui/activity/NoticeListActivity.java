/*
 * Hosts one list fragment in the layContent container, either FileCirculatedFragment or
 * NoticeFragment, chosen by the "isSendFile" extra of the launching intent. The "isCanOperate" and
 * "type" extras are passed on to that fragment as arguments. A fragment already restored into the
 * container is reused instead of adding a new one. Back presses go to the hosted fragment first,
 * and the activity's own back handling runs only if the fragment does not consume them.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.GwdbListView;
import com.talrivex.modulenotice.di.DaggerNoticeListComponent;
import com.talrivex.modulenotice.mvp.presenter.NoticeListPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.FileCirculatedFragment;
import com.talrivex.modulenotice.mvp.ui.fragment.NoticeFragment;

/**
 * <pre>
 *     desc   : 通知公示
 * </pre>
 */
@Deprecated
public class NoticeListActivity extends com.jess.arms.base.BaseActivity<NoticeListPresenter> implements GwdbListView {
    /**
     * 公示消息
     */
    NoticeFragment noticeFragment;
    /**
     * 文件传阅
     */
    FileCirculatedFragment fileCirculatedFragment;
    /**
     * Builds the Dagger component from the shared AppComponent and this view, which injects
     * mPresenter before initData runs.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerNoticeListComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_notice_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to false, false and null; isSendFile only picks the fragment
        // class and is not copied into the bundle.
        boolean isCanOperate = getIntent().getBooleanExtra("isCanOperate", false);
        boolean isSendFile = getIntent().getBooleanExtra("isSendFile", false);
        String type = getIntent().getStringExtra("type");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanOperate", isCanOperate);
        bundle.putString("type", type);
        // A fragment restored by the FragmentManager is reused instead of adding a second one.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.layContent);
        // When a fragment is restored, the bundle built above is dropped, because a restored
        // fragment keeps the arguments it was saved with; only the matching field is set, and the
        // other one stays null.
        if (restored instanceof FileCirculatedFragment) {
            fileCirculatedFragment = (FileCirculatedFragment) restored;
            return;
        }
        if (restored instanceof NoticeFragment) {
            noticeFragment = (NoticeFragment) restored;
            return;
        }
        // On a fresh start exactly one of the two fields becomes non-null, and that fragment is
        // committed into layContent.
        if (isSendFile) {
            fileCirculatedFragment = new FileCirculatedFragment();
            fileCirculatedFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layContent, fileCirculatedFragment);
            fragmentTransaction.commit();
        } else {
            noticeFragment = new NoticeFragment();
            noticeFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layContent, noticeFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Asks noticeFragment first and fileCirculatedFragment only if the first did not handle it; a
     * null field is skipped, and when neither consumes the press the activity finishes through
     * super.
     */
    @Override
    public void onBackPressed() {
        boolean isHandle = false;
        if(noticeFragment!=null) {
            isHandle = noticeFragment.handleBackPressed();
        }
        if (!isHandle && fileCirculatedFragment!=null) {
            isHandle = fileCirculatedFragment.handleBackPress();
        }
        if(!isHandle){
            super.onBackPressed();
        }

    }
}
