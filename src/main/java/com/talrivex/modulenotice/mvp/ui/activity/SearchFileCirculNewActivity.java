package com.talrivex.modulenotice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView2;
import com.talrivex.modulenotice.di.SearchFileCirculNewComponentImpl;
import com.talrivex.modulenotice.mvp.presenter.SearchFileCirculNewPresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

/**
 * Searches circulated files: a search asks the server page by page, typing narrows the rows
 * already found; tapping one opens it.
 */
public class SearchFileCirculNewActivity extends BaseActivity<SearchFileCirculNewPresenter> implements FileCirculatedDetailView2 {

    /** Set by the component before initData. */
    SearchFileCirculAdapter adapter;
    private String keyword = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SearchFileCirculNewComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity_search_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CustomSearchView searchView = findViewById(R.id.custom_search_view);
        RecyclerView list = findViewById(R.id.elv_data_list);
        ArmsUtils.configRecyclerView(list, new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> mPresenter.searchFiles(keyword, false), list);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, FilecirculDetailActivity.class)
                .putExtra("noticId", adapter.getItem(position).getRecordId())
                .putExtra("areaUrl", AppPrefs.getServiceUrlAndPort())));
        searchView.setCustomSearchListener((word, isEnter) -> {
            if (isEnter) {
                keyword = word.trim();
                mPresenter.searchFiles(keyword, true);
            } else {
                mPresenter.search(word.trim());
            }
        });
        mPresenter.searchFiles(keyword, true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
