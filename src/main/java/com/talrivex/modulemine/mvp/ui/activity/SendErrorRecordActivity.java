/*
 * Shows a paged list of records in a pull-to-refresh RecyclerView, while the injected presenter
 * does the loading and reports back through the view methods below. initData connects
 * pull-to-refresh and the first load to loadErrorRecords(true), and the adapter's load-more to
 * loadErrorRecords(false). Tapping a row opens a detail screen by route path and passes the row's
 * id. mPresenter and adapter are not created here but filled by the Dagger component. initData
 * uses both, so injection must already have happened when it runs.
 */
package com.talrivex.modulemine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.component.DaggerSendErrorRecordComponent;
import com.talrivex.modulemine.mvp.contract.ListEmptyView;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

public class SendErrorRecordActivity extends BaseActivity<SendErrorRecordPresenter> implements ListEmptyView {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * Supplied by the Dagger component in setupActivityComponent. This class never constructs it.
     */
    SendErrorRecordAdapter adapter;
    /**
     * Stays null until initData inflates it. refreshEmptyView depends on initData having run
     * first.
     */
    private ViewGroup emptyView;
    @Override
    public void setupActivityComponent( com.jess.arms.di.component.AppComponent appComponent) {
        // module(this) hands this activity to the component, and inject then fills the presenter
        // and adapter fields.
        DaggerSendErrorRecordComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView( Bundle savedInstanceState) {
        // The returned id is the content layout. The bound views in the fields above come from it.
        return R.layout.mine_activity_send_error_record;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        publicToolbar.setTitle("联系人信息变更记录");
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadErrorRecords(true);
            }
        });
        // Passing rcvList ties load-more to that RecyclerView's scrolling. The callback then
        // requests the next page with false.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadErrorRecords(false);
            }
        }, rcvList);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, so the record is read through the
                // outer field. position indexes that field's data list.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/contacts/SendErrorInfoActivity")
                        .withString("recordId", SendErrorRecordActivity.this.adapter.getData().get(position).getId())
                        .navigation(SendErrorRecordActivity.this);
            }
        });

        // configRecyclerView gives rcvList a vertical linear layout manager before the adapter is
        // attached.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);

        // With true, the adapter shows its header views together with the empty view instead of
        // only the empty view.
        adapter.setHeaderAndEmpty(true);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the view
        // matching layout params without adding it anywhere. The adapter decides where it appears.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        // The first load runs last, so the listeners, adapter and empty view are already in place
        // when results or an empty state come back.
        mPresenter.loadErrorRecords(true);
    }

    @Override
    public void refreshEmptyView(String message) {
        // A null or empty message hides the placeholder. Any other text is shown in it.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message,false);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage( String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity( Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Loading is shown with the pull-to-refresh spinner, so the presenter's showLoading and
        // hideLoading calls turn that spinner on and off.
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlRefresh.setRefreshing(false);
    }
}
