/*
 * Shows a paged list of records in a swipe-to-refresh list, with the presenter filling a load-more
 * adapter. loadErrorRecords(true) restarts from the first page: on first display, on
 * pull-to-refresh and on a matching bus event. loadErrorRecords(false) asks for the next page when
 * the adapter reaches its end. The presenter's showLoading and hideLoading drive the refresh
 * spinner, and refreshEmptyView fills or hides the empty view the adapter displays. Tapping a row
 * opens the routed detail screen in review mode with that row's ids.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.mvp.contract.RecordEmptyView;
import com.talrivex.modulemine.component.DaggerReviewErrorRecordComponent;
import com.talrivex.modulemine.component.ReviewErrorRecordComponent;
import com.talrivex.modulemine.mvp.presenter.ReviewErrorRecordPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ReviewErrorRecordActivity extends BaseActivity<ReviewErrorRecordPresenter> implements RecordEmptyView {

    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    SendErrorRecordAdapter adapter;

    private ViewGroup emptyViewContainer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets the app-wide component and this activity as its module, and inject
        // fills the presenter. initData relies on adapter already being non-null, since nothing in
        // this class assigns it.
        ReviewErrorRecordComponent.Builder builder = DaggerReviewErrorRecordComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_review_error_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        publicToolbar.setTitle("审核联系人信息变更记录");
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadErrorRecords(true);
            }
        });

        adapter.setApplicantMode(true);
        // Passing rcvList ties load-more detection to that list. The callback asks for the next
        // page (false) rather than a restart.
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

                ARouter.getInstance()
                        .build("/contacts/SendErrorInfoActivity")
                        .withString("recordId", ReviewErrorRecordActivity.this.adapter.getData().get(position).getId())
                        .withBoolean("isReviewOperate", true)
                        .withString("bookId", ReviewErrorRecordActivity.this.adapter.getData().get(position).getGovId())
                        .navigation(ReviewErrorRecordActivity.this);
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);

        // The container is inflated against the list's parent only to get layout params, and it is
        // not attached there. setEmptyView hands it to the adapter, and refreshEmptyView later
        // writes into that same container.
        emptyViewContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyViewContainer);

        // The first load runs only after the listeners, the adapter and the empty view are in
        // place, so its result and any empty message have somewhere to appear.
        mPresenter.loadErrorRecords(true);
    }

    @Override
    public void showLoading() {
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlRefresh.setRefreshing(false);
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

    // 收到该事件码时重新加载列表
    @Subscriber(mode = ThreadMode.MAIN, tag = "contacts/page")
    void contactsPageEvent(ValueHolder object){
        // Events on the contacts/page tag with any other code are ignored. Code 50009 reloads from
        // the first page on the main thread.
        if (object.code==50009){
            mPresenter.loadErrorRecords(true);
        }
    }

    @Override
    public void refreshEmptyView(String content) {
        // Null or empty content hides the empty view. Any other text is shown in it as a message.
        if (TextUtils.isEmpty(content)){
            StatusViewHelper.hideView(emptyViewContainer);
        }else {
            StatusViewHelper.showMessage(emptyViewContainer,content,false);
        }
    }
}
