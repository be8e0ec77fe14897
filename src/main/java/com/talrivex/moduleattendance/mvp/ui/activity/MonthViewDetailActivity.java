/*
 * Detail screen for one day of clock records, opened from MonthViewActivity. initData reads the
 * "time" and "list" extras. The time string gives the title as month and day. The JSON list is
 * parsed into PlayCardRecord items and shown in a divided list, with an empty view when there are
 * no records.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.duke.dfileselector.widget.RecycleViewDivider;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.ZhiBanView;
import com.talrivex.moduleattendance.di.MonthViewDetailComponent2;
import com.talrivex.moduleattendance.mvp.presenter.MonthViewDetailPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.MonthViewDetailAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public class MonthViewDetailActivity extends BaseActivity<MonthViewDetailPresenter> implements ZhiBanView{
    private MonthViewDetailAdapter adapter;
    private RecyclerView recyclerView;
    private TitleBar titleBar;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_month_view_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.public_toolbar);
        String time = getIntent().getStringExtra("time");
        // Expects a hyphen-separated year, month and day, with parts 1 and 2 becoming the title
        // "<month>月<day>日". A missing extra or fewer than three parts throws here.
        String[] split = time.split("-");
        titleBar.setTitle(split[1] + "月" + split[2] + "日");
        String listStr = getIntent().getStringExtra("list");
        // The TypeToken carries the element type, so Gson builds PlayCardRecord objects rather
        // than untyped maps.
        List<PlayCardRecord> list = GsonUtils.fromJson(listStr, new TypeToken<List<PlayCardRecord>>(){}.getType());

        recyclerView = findViewById(R.id.rcyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(LinearLayoutManager.VERTICAL,
                this.getResources().getDimensionPixelSize(R.dimen.public_dp_0_5),
                this.getResources().getColor(com.duke.dfileselector.R.color.color_CCCCCC));
        // The divider is added only when rows exist, so an empty list shows the empty view without
        // a stray line.
        if (list != null && !list.isEmpty()) {
            recyclerView.addItemDecoration(recycleViewDivider);
        }
        adapter = new MonthViewDetailAdapter(R.layout.attendance_adapter_month_view_detail_item);
        /* *
         * 加载空view
         */
        ViewGroup emptyView = (ViewGroup)getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // Set after setNewData. The adapter displays it only while it has no rows.
        adapter.setEmptyView(emptyView);
        // Puts the empty view into its empty state when the parsed list is null or has no items.
        if (list == null || list.isEmpty()) {
            StatusViewHelper.showEmpty(emptyView);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MonthViewDetailComponent2
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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
}
