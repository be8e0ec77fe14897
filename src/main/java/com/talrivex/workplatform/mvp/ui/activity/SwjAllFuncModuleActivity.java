package com.talrivex.workplatform.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.workplatform.R;
import com.talrivex.workplatform.component.DaggerSwjAllFuncModuleComponent;
import com.talrivex.workplatform.contract.PermissionView;
import com.talrivex.workplatform.itemclick.ModuleItemClickListener;
import com.talrivex.workplatform.mvp.presenter.SwjAllFuncModulePresenter;
import com.talrivex.workplatform.mvp.ui.adapter.FuncModuleAdapter;
import com.talrivex.workplatform.mvp.ui.adapter.WorkAppMultipleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/** All functions by module: each module of the current unit with the user's permission and unread count. */
public class SwjAllFuncModuleActivity extends BaseActivity<SwjAllFuncModulePresenter> implements PermissionView {
    private final FuncModuleAdapter adapter = new FuncModuleAdapter(new ArrayList<>());
    private final ModuleItemClickListener itemClickListener = new ModuleItemClickListener();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSwjAllFuncModuleComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.workplatform_activity_all_module;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TitleBar) findViewById(R.id.public_toolbar)).setTitle(getString(R.string.workplatform_all_apps));
        RecyclerView list = findViewById(R.id.rvAllModule);
        list.setLayoutManager(new GridLayoutManager(this, WorkAppMultipleAdapter.SPAN));
        adapter.setOnItemClickListener(itemClickListener);
        list.setAdapter(adapter);
        mPresenter.loadModules();
    }

    @Override
    public void showModules(List<FuncModuleInfo> modules, boolean inUnit) {
        itemClickListener.setUnitNotEnabled(inUnit);
        adapter.setNewData(modules);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
