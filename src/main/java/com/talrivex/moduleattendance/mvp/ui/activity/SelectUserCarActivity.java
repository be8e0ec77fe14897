/*
 * Lists the vehicles for a given govId, lets the user select one, and posts the choice back over
 * EventBus before closing. initData reads govId from the intent, finds the views, builds the
 * adapter with its empty view and asks the presenter for vehicles. The presenter returns them
 * through refreshCarViewNew. Selection lives in each item's selected flag: a tap on a row's status
 * area sets that item and clears all others. Submit looks for the selected item and posts a
 * ValueHolder with code 90006 on the "attendance/page" tag, carrying the vehicle's id and name.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.contract.VehicleListView;
import com.talrivex.moduleattendance.di.component.DaggerSelectUserCarComponent;
import com.talrivex.moduleattendance.di.component.SelectUserCarComponent;
import com.talrivex.moduleattendance.mvp.presenter.SelectUserCarPresenter;
import com.talrivex.moduleattendance.mvp.ui.adapter.SelectUserCarAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.EventBus;

/**
 * 选择用车 应用
 */
public class SelectUserCarActivity extends BaseActivity<SelectUserCarPresenter> implements VehicleListView,View.OnClickListener {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private Button submitButton;
    private SelectUserCarAdapter adapter;
    /**
     * Stays null when the launching intent has no "govId"; it is passed as is to loadUserCars.
     */
    private String govId;
    private ViewGroup emptyView;

    /**
     * Puts govId into the intent, which is where initData reads it.
     */
    public static void actionStart(Context context, String govId) {
        Intent intent = new Intent(context, SelectUserCarActivity.class);
        intent.putExtra("govId", govId);
        context.startActivity(intent);
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
    }

       @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            govId = intent.getStringExtra("govId");
        }
        // Order matters: setupRecyclerView needs recyclerView and bindListeners needs
        // submitButton, and both are found in initViews.
        initViews();
        setupRecyclerView();
        bindListeners();

    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter = new SelectUserCarAdapter(R.layout.attendance_adapter_select_car_item);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only clicks on llStatus change the selection. The loop marks the clicked item
                // and clears the rest, so with three items a tap on index 1 leaves false, true,
                // false.
                if (view.getId() == R.id.llStatus) {
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        adapter.getData().get(j).setSelected(i == j ? true : false);

                    }
                    // Every item's flag may have changed, so all rows are redrawn.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Without an injected presenter no load is requested, and the list stays empty.
        if (mPresenter != null) {
            mPresenter.loadUserCars(govId);
        }
    }

    private void initViews() {
        titleBar = findViewById(R.id.public_toolbar);
        titleBar.setTitle("选择车辆");
        recyclerView = findViewById(R.id.recycler_view);
        submitButton = findViewById(R.id.btnSubmit);

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.attendance_activity_select_user_car;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void refreshCarViewNew(List<VechicleInfoBean> result) {
        adapter.setNewData(result);
        // An empty result shows a toast and also writes the message into the empty view.
        if (result.isEmpty()) {
            ToastUtils.showShort("当前没有车辆");
            StatusViewHelper.showMessage(emptyView, "当前没有车辆", false);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SelectUserCarComponent.Builder builder = DaggerSelectUserCarComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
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
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

  @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Index stays -1 when nothing is selected; the loop stops at the first selected item.
            int index = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelected()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                ToastUtils.showShort("请选择车辆");
                return;
            }
            // Id and label are read from the selected item to go into the event payload.
            int vehicleId = adapter.getData().get(index).getId();
            String vehicleIdName = adapter.getData().get(index).getVehiceInfo();
            // Listeners on "attendance/page" tell events apart by this code;
            // SearchContactEnterActivity reloads only on 90000, so it ignores this one.
            ValueHolder valueHolder = new ValueHolder(90006);

            // The payload map holds the id under "id", as a boxed Integer, and the vehicle label
            // under "name".
            Map<String, Object> map = new HashMap<>();
            map.put("id", vehicleId);
            map.put("name", vehicleIdName);
            valueHolder.payload = map;
            EventBus.getDefault().post(valueHolder, "attendance/page");
            // Closes only after a vehicle has been posted; with no selection, the early return
            // keeps the screen open.
            finish();
        }
    }
}
