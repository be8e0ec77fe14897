/*
 * Shows the result of the user experience report in a vertical list with an inflated header row.
 * The presenter, injected through its component, fetches the data through loadInfo(). It drives
 * the screen through MainHeadView callbacks: it sets the versioned title, toggles the loading
 * dialog and shows snackbar messages.
 */
package com.talrivex.zwtcontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.contract.MainHeadView;
import com.talrivex.zwtcontacts.component.DaggerReportResultComponent;
import com.talrivex.zwtcontacts.mvp.presenter.ReportResultPresenter;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import me.jessyan.armscomponent.commonres.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/app/ReportResultActivity")
public class ReportResultActivity extends BaseActivity<ReportResultPresenter> implements MainHeadView {

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * initData() attaches this adapter and adds a header to it, so it must be set before
     * initData(); nothing in this class assigns it.
     */
    ReportResultAdapter adapter;
    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportResultComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void refreshHeadView(String version) {
        // The version is appended after a fixed "V", so a version of "2.1" gives a title ending in
        // "V2.1".
        publicToolbar.setTitle("用户体验报告V" + version);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The plain title stays until the presenter calls refreshHeadView() with a version.
        publicToolbar.setTitle("用户体验报告");
        ArmsUtils.configRecyclerView(rcv, new LinearLayoutManager(this));
        rcv.setAdapter(adapter);

        // Inflated without a parent, so layout params from the header's root element are not
        // applied; the adapter places it above all data rows.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_report_result_header, null);
        adapter.addHeaderView(view);

        // Built before loadInfo() so the presenter's showLoading() call during the load has a
        // dialog to show.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.1f);
        mPresenter.loadInfo();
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report_result;
    }
}
