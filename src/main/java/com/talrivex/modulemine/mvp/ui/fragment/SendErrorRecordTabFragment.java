/*
 * Lists records with pull-to-refresh and paged loading, and opens a detail screen when a record is
 * tapped; other code reaches it through the ARouter path on the class.
 * SendErrorRecordTabFragment_ViewBinding fills the three view fields and injection fills the
 * adapter. initData uses all of them, so both must be in place before it runs. Loads go through
 * the presenter's loadErrorRecords, which is called with true for refresh and the first load and
 * with false for load-more. The presenter answers through hideLoading and refreshEmptyView.
 */
package com.talrivex.modulemine.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;
import com.talrivex.modulemine.R2;
import com.talrivex.modulemine.component.DaggerSendErrorRecordTabComponent;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.mvp.presenter.SendErrorRecordTabPresenter;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;

@Route(path = "/mine/SendErrorRecordTabFragment")
public class SendErrorRecordTabFragment extends BaseFragment<SendErrorRecordTabPresenter> implements
        EmptyStateView2 {
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;


    @Inject
    SendErrorRecordAdapter adapter;

    private ViewGroup emptyView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment_send_error_record, container, false);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The null check covers calls made after unbind has cleared srlRefresh. showLoading does
     * nothing, so this method only ever turns the spinner off.
     */
    @Override
    public void hideLoading() {
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        publicToolbar.setTitle("联系人信息变更记录");

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadErrorRecords(true);
            }
        });

        // When the list asks for more rows, the next batch is requested with false, unlike the
        // true used by refresh.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadErrorRecords(false);
            }
        }, rcvList);
        adapter.setEnableLoadMore(true);
        // position is a data index here. The record's id goes to the detail route as the recordId
        // string, and the route is opened with this fragment's context.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/contacts/SendErrorInfoActivity")
                        .withString("recordId",
                                SendErrorRecordTabFragment.this.adapter.getData().get(position).getId())
                        .navigation(mContext);
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(mContext));
        rcvList.setAdapter(adapter);
        // Lets a header stay visible together with the empty view.
        adapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent only for layout params. It is handed to the adapter,
        // and refreshEmptyView later hides it or fills it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view,
                (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyView);

        // The first load runs only after the adapter is attached and all listeners are set.
        mPresenter.loadErrorRecords(true);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the module argument and injects it, which sets the adapter
        // field.
        DaggerSendErrorRecordTabComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object event) {

    }

    @Override
    public void refreshEmptyView(String message) {
        // A null or empty message hides the empty view; any other text is shown inside it.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }
}
