/*
 * Lists records for the book id and page type passed in the arguments, with pull-to-refresh,
 * scroll-triggered loading of more pages, a filter key set from outside and a tap that opens
 * SWGLDetailActivity. Every reload goes through mPresenter.loadList with bookId, filterKey and
 * pageType, passing true for the first page and false for the next. The presenter reports back
 * through the loading, empty view, message and refreshTabIndex callbacks. Events on the
 * "notice/page" bus tag reload the first page with the current filter.
 */
package com.talrivex.modulenotice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.R2;
import com.talrivex.modulenotice.contract.NoticeRefreshView;
import com.talrivex.modulenotice.di.SwglComponentFactory2;
import com.talrivex.modulenotice.di.SwglListSubComponent;
import com.talrivex.modulenotice.mvp.presenter.SWGLListSubPresenter;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLDetailActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLListActivity;
import com.talrivex.modulenotice.mvp.ui.activity.SWGLMineListActivity;
import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonservice.notice.bean.CwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.FwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglInfo;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;

import org.simple.eventbus.Subscriber;

public class SWGLListSubFragment extends BaseFragment<SWGLListSubPresenter> implements NoticeRefreshView {

    @BindView(R2.id.elv_data_list)
    RecyclerView elvDataList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    SWGLListAdapter adapter;
    private ViewGroup emptyView;
    /**
     * Read from the arguments in initData, with 0 when absent; sent with each load and passed on
     * to the detail screen.
     */
    int pageType;
    /**
     * initData replaces this empty default with the argument value, which is null when the
     * argument is missing.
     */
    String bookId = "";
    /**
     * Stays empty until setData supplies a key, so the load at the end of initData runs with an
     * empty key.
     */
    String filterKey = "";


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.notice_fragment_swgllist_sub, container, false);
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object params) {
        filterKey = (String) params;
        mPresenter.loadList(true, bookId, filterKey, pageType);
    }

    @Override
    public void refreshTabIndex(int tabIndex) {
        if (getActivity() instanceof SWGLListActivity) {
            ((SWGLListActivity) getActivity()).refreshTabView(tabIndex, bookId);
        } else if (getActivity() instanceof SWGLMineListActivity) {

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageType = getArguments().getInt("pageType", 0);
        bookId = getArguments().getString("bookId");
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadList(true, bookId, filterKey, pageType);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadList(false, bookId, filterKey, pageType);
            }
        }, elvDataList);
        // Reaching the end of the list requests the next page with the same bookId, filter and
        // page type.
        adapter.setEnableLoadMore(true);

        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(getActivity()));
        elvDataList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row may be a SwglInfo, FwglInfo or CwglInfo, and any other type leaves id at
                // 0. For example, an FwglInfo with id 12 sends noticId "12", type set to bookId,
                // and the pageType int.
                Object o = adapter.getData().get(position);
                int id = 0;
                if (o instanceof SwglInfo) {
                    id = ((SwglInfo) o).getId();
                } else if (o instanceof FwglInfo) {
                    id = ((FwglInfo) o).getId();
                } else if (o instanceof CwglInfo) {
                    id = ((CwglInfo) o).getId();
                }

                Intent intent = new Intent(view.getContext(), SWGLDetailActivity.class);
                intent.putExtra("noticId", id + "");
                intent.putExtra("type", bookId);
                intent.putExtra("pageType", pageType);
                startActivity(intent);
            }
        });

        // The list type comes from bookId, so bookId must already be read, as it is at the top of
        // this method.
        adapter.setListType(bookId);
        adapter.setHeaderAndEmpty(true);
        // Inflated against the RecyclerView's parent so it gets layout params from there without
        // being attached to it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        adapter.setEmptyView(emptyView);
        mPresenter.loadList(true, bookId, filterKey, pageType);
    }

    @Override
    public void refreshEmptyView(String message) {
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }


    @Override
    public void showLoading() {
        //显示下拉刷新的进度条
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        //隐藏下拉刷新的进度条
        ptrLayout.setRefreshing(false);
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

    @Subscriber(tag = "notice/page")
    void noticePageEvent(ValueHolder holder) {
        switch (holder.code) {
            case 20008:
                mPresenter.loadList(true, bookId, filterKey, pageType);
                break;
            case 20009:
                mPresenter.loadList(true, bookId, filterKey, pageType);
                break;
            case 20010:
                mPresenter.loadList(true, bookId, filterKey, pageType);
                break;
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        SwglListSubComponent.Builder builder = SwglComponentFactory2.builder();
        builder.appComponent(appComponent);
        builder.viewModule(this);
        builder.build().inject(this);
    }
}
