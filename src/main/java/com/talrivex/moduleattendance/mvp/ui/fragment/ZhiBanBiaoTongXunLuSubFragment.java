/*
 * Lists paged ZhiBanBiao entries for the govid of a ZhiBanBiaoTongXunLu passed in the arguments,
 * always with adapter mode "3". initData reads the item, sets up load-more and pull-to-refresh,
 * then requests page 1. Every request goes through queryWorkScheduling with the shared type, page
 * and date fields, and the presenter answers through refreshWorkSchedulingWorkDayList. Refresh and
 * month selection restart at page 1, load-more asks for the current page, and each response
 * advances the page.
 */
package com.talrivex.moduleattendance.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.talrivex.moduleattendance.di.component.ZhiBanBiaoTongXunLuSubComponentImpl;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoTongXunLuSubView;
import com.talrivex.moduleattendance.mvp.ui.adapter.ZhiBanBiaoAdapter;
import com.talrivex.moduleattendance.mvp.ui.mvp.presenter.ZhiBanBiaoTongXunLuSubPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.view.picker.PickerDialogs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTongXunLu;

/**
 * 值班表-通讯录-子Fragment
 */
public class ZhiBanBiaoTongXunLuSubFragment extends BaseFragment<ZhiBanBiaoTongXunLuSubPresenter> implements ZhiBanBiaoTongXunLuSubView {

    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    /**
     * null until initData. The listeners that read it are installed only after the null check
     * passes.
     */
    ZhiBanBiaoTongXunLu item;
    private ZhiBanBiaoAdapter adapter;
    private TimePickerView pickerView;

    /**
     * Fixed at "3" and never changed, so both the adapter mode and every query use it.
     */
    private String type = "3";
    private int page = 1;
    /**
     * Sent as "0" until a month is picked, and then holds yyyy-MM text.
     */
    private String date = "0";//日期 yyyy-MM 格式
    private List<ZhiBanBiao> dataList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.attendance_fragment_zhi_ban_biao_tong_xun_lu_sub_fragment, container, false);
    }

    @Override
    public void setData(Object message) {

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(elvDataList, layoutManager);
        adapter = new ZhiBanBiaoAdapter(dataList);
        adapter.setMode(type);
        elvDataList.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more is always on here and asks for the page the last response advanced to.
        adapter.setOnLoadMoreListener(() -> mPresenter.queryWorkScheduling(type, item.getGovid(), page, date), elvDataList);
    }

    private void setupRefresh() {
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 so that the response replaces the list.
                page = 1;
                mPresenter.queryWorkScheduling(type, item.getGovid(), page, date);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        item = (ZhiBanBiaoTongXunLu) getArguments().getSerializable("item");
        // Without an item, nothing is set up and no query runs, so the adapter stays null.
        if (item == null) return;

        setupRecyclerView();
        setupRefresh();
        mPresenter.queryWorkScheduling(type, item.getGovid(), page, date);
    }

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter and registers this fragment as the presenter's view. This
        // must happen before initData queries.
        ZhiBanBiaoTongXunLuSubComponentImpl.builder()
                .appComponent(appComponent)
                .contract(this)
                .build().inject(this);
    }

    @OnClick({R2.id.iv_arrow, R2.id.tv_date})
    public void onViewClicked(View view) {
        // Unlike ZhiBanBiaoSubFragment, both iv_arrow and tv_date open the picker with no mode
        // check.
        showDatePicker();
    }

    /**
     * 已加载数据
     */
    @Override
    public void refreshWorkSchedulingWorkDayList(List<ZhiBanBiao> list) {
        // Page 1 replaces the list, and later pages append. For example, if page 2 returns five
        // rows, they are appended, loadMoreComplete runs and page becomes 3.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        if (list.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
        // Increments even after an empty page has ended load-more.
        page++;
    }

    private void showDatePicker() {
        KeyboardUtils.hideSoftInput(getActivity());
        if (pickerView == null) {
            pickerView = PickerDialogs.buildYearMonthPicker(getActivity(), "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    page = 1;
                    // The qualified name is needed because the listener's date parameter shadows
                    // the field.
                    ZhiBanBiaoTongXunLuSubFragment.this.date = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
                    tv_date.setText(ZhiBanBiaoTongXunLuSubFragment.this.date);
                    mPresenter.queryWorkScheduling(type, item.getGovid(), page, ZhiBanBiaoTongXunLuSubFragment.this.date);
                }
            });
        }

        // The picker preselects the stored month when it parses; otherwise it opens at the current
        // time.
        Calendar selectedDate = Calendar.getInstance();
        String curSelectDate = this.date;
        if (!TextUtils.isEmpty(curSelectDate)) {
            Date date = TimeUtils.string2Date(curSelectDate, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
            if (date != null) {
                selectedDate.setTime(date);
            }
        }
        pickerView.setDate(selectedDate);
        pickerView.show();
    }
}
