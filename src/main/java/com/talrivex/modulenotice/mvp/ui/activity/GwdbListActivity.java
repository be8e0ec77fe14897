/*
 * Hosts a list screen reachable through the router path /notice/GwdbListActivity. Dagger injects
 * the presenter, and initView supplies the layout. initData turns the launching intent's extras
 * into the arguments of a GwdbListParentFragment placed in R.id.layContent. Messages and activity
 * launches go straight to ArmsUtils.
 */
package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.NoticeTabListView;
import com.talrivex.modulenotice.di.DaggerGwdbListComponent;
import com.talrivex.modulenotice.mvp.presenter.GwdbListPresenter;
import com.talrivex.modulenotice.mvp.ui.fragment.GwdbListParentFragment;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

@Route(path = "/notice/GwdbListActivity")
public class GwdbListActivity extends BaseActivity<GwdbListPresenter> implements NoticeTabListView {
    /**
     * Builds the component from the app-wide AppComponent and this activity's module, then injects
     * into this activity, which fills the GwdbListPresenter the base class is typed on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGwdbListComponent.builder()
                .appComponent(appComponent)
                .gwdbListModule(this)
                .build()
                .inject(this);
    }

    /**
     * R.id.layContent, used in initData as the fragment container, has to exist in this layout.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.notice_activity_gwdb_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull rejects a null message before the snackbar is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to defaults: pageType 0, govid null (replaced below), and
        // isFromStatics false.
        int type = getIntent().getIntExtra("pageType", 0);
        String govid = getIntent().getStringExtra("govid");
        boolean isFromStatics = getIntent().getBooleanExtra("isFromStatics", false);
        // Fall back to the stored id when none was passed in
        if(TextUtils.isEmpty(govid)){
            govid = AppPrefs.getCurBookId();
        }
        // The fragment reads the id under the key "govId", not the "govid" extra this activity
        // received. isFromMinePage is always true when the fragment is launched from here.
        // A fragment restored after recreation is kept instead of adding a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.layContent) != null) {
            return;
        }
        Fragment container = new GwdbListParentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMinePage", true);
        bundle.putInt("pageType", type);
        bundle.putString("govId", govid);
        bundle.putBoolean("isFromStatics", isFromStatics);
        container.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.layContent, container);
        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when initData returns.
        transaction.commit();
    }

    public void refreshTabView(int index, String newTitle) {

    }
}
