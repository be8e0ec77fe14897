/*
 * Shows a pull-to-refresh, load-more list of news items for one newspaper id taken from the
 * fragment arguments, and opens a tapped item in BrowserActivity. setupFragmentComponent injects
 * the presenter. initData then wires the refresh and load-more listeners, attaches the adapter and
 * its empty view, and asks for the first load. The presenter reports back through the view
 * methods: showLoading and hideLoading drive the swipe spinner, and showEmpty writes into the
 * shared empty view.
 */
package com.talrivex.zwtcontacts.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;
import com.talrivex.zwtcontacts.R;
import com.talrivex.zwtcontacts.di.component.DaggerNewsListFragmentComponent;
import com.talrivex.zwtcontacts.mvp.contract.NewsListSubContract;
import com.talrivex.zwtcontacts.mvp.presenter.NewsListSubPresenter;
import com.talrivex.zwtcontacts.mvp.ui.activity.BrowserActivity;
import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;

public class NewsListSubFragment extends BaseFragment<NewsListSubPresenter> implements NewsListSubContract.View {

    @BindView(R.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Created in initData and handed to the adapter; showEmpty writes into it, so it is only
     * usable after initData has run.
     */
    private ViewGroup emptyView;

    NewsListAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects into it, which must
        // happen before initData uses mPresenter.
        DaggerNewsListFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list_sub, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null; if "newspaperId" is absent, null is captured and passed
        // to every loadNews call below.
        String newspaperId = getArguments().getString("newspaperId");

        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and the initial load pass true, while load-more passes false, so the
                // flag is the only thing telling the presenter which kind of load this is.
                mPresenter.loadNews(true, newspaperId);
            }
        });

        // The listener is bound to elvDataList, so the adapter fires it when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadNews(false, newspaperId);
            }
        }, elvDataList);

        adapter.setEnableLoadMore(true);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the typed field rather than the callback's raw adapter parameter,
                // so getItem returns a NewsInfo without a cast.
                NewsInfo item = NewsListSubFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                // The three extras travel under these literal keys, and the receiving activity has
                // to read the same strings.
                intent.putExtra("domainUrl", item.getUrl());
                intent.putExtra("newsTitle", item.getTitle());
                intent.putExtra("newsImg", item.getImgUrl());
                getActivity().startActivity(intent);
            }
        });

        // With this set, headers stay visible alongside the empty view when there are no items.
        adapter.setHeaderAndEmpty(true);
        // The list's parent is given only for layout params, and attach is false because the
        // adapter places the view itself.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Runs last, after the listeners, adapter and empty view exist, so the first result and
        // any empty state have somewhere to show.
        mPresenter.loadNews(true, newspaperId);
    }

    @Override
    public void showLoading() {
        // The swipe layout's spinner serves as the loading indicator for both the initial load and
        // refreshes.
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showEmpty(String tip) {
        // A null or empty tip shows the default empty state, and any other tip is shown as the
        // message text.
        if (TextUtils.isEmpty(tip)) {
            StatusViewHelper.showEmpty(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, tip, false);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
