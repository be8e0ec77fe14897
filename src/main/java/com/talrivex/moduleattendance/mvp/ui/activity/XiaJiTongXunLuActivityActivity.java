/*
 * Lets the user pick subordinate units from a list and submit that choice for the id returned by
 * AppPrefs.getCurBookId. The list is loaded through the presenter on start and on pull-to-refresh,
 * and the presenter fills it via refreshDeptGovRelationallist. An empty answer shows a dialog
 * whose only action closes the screen. Tapping a row toggles its checked flag. The bound button
 * sends the checked govids to loadSubordinateSchedule and disables itself until hideLoading, and
 * the screen closes once the presenter calls refreshSubordinateUnitWorkSchedulingUpdate.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.mvp.presenter.XiaJiTongXunLuActivityPresenter;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;
import com.talrivex.moduleattendance.mvp.ui.activity.di.DaggerXiaJiTongXunLuActivityComponent;
import com.talrivex.moduleattendance.mvp.ui.adapter.TongXunLuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.TongXunLu;

/**
 * Registered with ARouter under this path, so other modules can open the screen without
 * referencing the class.
 */
@Route(path = "/attendance/XiaJiTongXunLuActivityActivity")
public class XiaJiTongXunLuActivityActivity extends BaseActivity<XiaJiTongXunLuActivityPresenter> implements TongXunLuView {

    @BindView(3321)
    RecyclerView               elvDataList;
    @BindView(3711)
    TitleBar                   publicToolbar;
    @BindView(3234)
    Button                     btnComplate;
    @BindView(3702)
    SwipeRefreshLayout         ptrLayout;
    /**
     * Built in initList. Its items carry the checked flags that onViewClicked reads.
     */
    TongXunLuAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_xia_ji_tong_xun_lu;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("选择下级通讯录");

        initList();
        initRefresh();

        // The id is read from AppPrefs on each load, the same way as on refresh.
        String curBookId = AppPrefs.getCurBookId();
        mPresenter.loadSubordinateContacts(curBookId);
    }

    private void initList() {
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        adapter = new TongXunLuAdapter(new ArrayList<>());
        elvDataList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is toggled on the adapter's own item, so checked state lives only in
                // the list data and is lost when a refresh replaces the list.
                TongXunLu item = (TongXunLu) adapter.getItem(position);
                item.setIschecked(!item.isIschecked());
                // Passing govname as a payload asks the adapter to rebind only this row.
                adapter.notifyItemChanged(position, item.getGovname());
            }
        });
    }

    private void initRefresh() {
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String curBookId = AppPrefs.getCurBookId();
                mPresenter.loadSubordinateContacts(curBookId);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerXiaJiTongXunLuActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Loading is shown as the swipe spinner, so the first load shows it too.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
        // Turns the button back on after onViewClicked disabled it.
        btnComplate.setEnabled(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void refreshDeptGovRelationallist(List<TongXunLu> list) {
        // The empty-list dialog cannot be dismissed with Back or an outside touch, so its single
        // button, which finishes the activity, is the only way out.
        if (list.isEmpty()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("暂无下级通讯录");
            builder.positiveText("确定");
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            });
            builder.show();
        } else {
            // setNewData replaces the whole list, so earlier checks are dropped.
            adapter.setNewData(list);
        }
    }

    @Override
    public void refreshSubordinateUnitWorkSchedulingUpdate(Object data) {
        // The returned data is not read; the callback only closes the screen.
        finish();
    }

    /**
     * Collects the govid of every checked item. With no items the screen closes without sending any
     * request.
     */
    @OnClick(3234)
    public void onViewClicked(View view) {
        // If there are items but none is checked, an empty govids list is still sent.
        List<Integer> govids = new ArrayList<>();

        List<TongXunLu> data = adapter.getData();
        for (TongXunLu contact : data) {
            if (contact.isIschecked()) {
                govids.add(contact.getGovid());
            }
        }

        if (data.isEmpty()) {
            finish();
            return;
        }

        String curBookId = AppPrefs.getCurBookId();

        Map<String, Object> params = new HashMap<>();
        params.put("curgovid", curBookId);
        params.put("govids", govids);
        mPresenter.loadSubordinateSchedule(params);

        // Disabled after sending so a second tap cannot send the request again; hideLoading turns
        // it back on.
        view.setEnabled(false);
    }
}
