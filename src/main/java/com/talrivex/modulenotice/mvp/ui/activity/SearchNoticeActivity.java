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
import com.talrivex.modulenotice.contract.GwdbDetailView;
import com.talrivex.modulenotice.di.DaggerSearchNoticeComponent;
import com.talrivex.modulenotice.mvp.presenter.SearchNoticePresenter;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

/**
 * Searches the notices kept on the phone by sender (name, abbreviation or pinyin) and content;
 * tapping one opens it. Opened from the notice list with the list's "type" and a hint in "desc".
 */
public class SearchNoticeActivity extends BaseActivity<SearchNoticePresenter> implements GwdbDetailView {

    /** Set by the component before initData. */
    SearchNoticeAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchNoticeComponent.builder()
                .appComponent(appComponent)
                .viewModule(this)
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
        String desc = getIntent().getStringExtra("desc");
        if (desc != null) {
            searchView.setSearchHintText(desc);
        }
        ArmsUtils.configRecyclerView(list, new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, NoticeDetailActivity.class)
                .putExtra("noticId", adapter.getItem(position).getRecordId())
                .putExtra("areaUrl", AppPrefs.getServiceUrlAndPort())));
        searchView.setCustomSearchListener((word, isEnter) -> mPresenter.search(word.trim()));
        mPresenter.searchNotice(getIntent().getStringExtra("type"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
