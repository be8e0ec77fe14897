package com.talrivex.workplatform.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.R;
import com.talrivex.workplatform.component.DaggerWorkplatformAllComponent;
import com.talrivex.workplatform.contract.AppModuleView;
import com.talrivex.workplatform.itemclick.WorkPlatformItemClickListener;
import com.talrivex.workplatform.mvp.presenter.WorkplatformAllPresenter;
import com.talrivex.workplatform.mvp.ui.adapter.WorkAppMultipleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.mine.bean.WorkAppMultipleItem;

/** All functions: every group of the current unit with all its modules, or the one group it is started with. */
public class WorkplatformAllActivity extends BaseActivity<WorkplatformAllPresenter> implements AppModuleView {
    private final WorkAppMultipleAdapter adapter = new WorkAppMultipleAdapter(new ArrayList<>());
    private final WorkPlatformItemClickListener itemClickListener = new WorkPlatformItemClickListener();

    /** Opens the list of one group. */
    public static void actionStart(Context context, int groupId, String groupName) {
        Intent intent = new Intent(context, WorkplatformAllActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", groupName);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkplatformAllComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.workplatform_activity_all_module;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((TitleBar) findViewById(R.id.public_toolbar)).setTitle(TextUtils.isEmpty(title) ? getString(R.string.workplatform_all_apps) : title);
        RecyclerView list = findViewById(R.id.rvAllModule);
        list.setLayoutManager(new GridLayoutManager(this, WorkAppMultipleAdapter.SPAN));
        adapter.setOnItemClickListener(itemClickListener);
        list.setAdapter(adapter);
        mPresenter.loadGroups(getIntent().getIntExtra("groupId", 0));
    }

    @Override
    public void showWorkApps(List<WorkAppMultipleItem> items, boolean inUnit) {
        itemClickListener.setUnitDisabled(inUnit);
        adapter.setNewData(items);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
