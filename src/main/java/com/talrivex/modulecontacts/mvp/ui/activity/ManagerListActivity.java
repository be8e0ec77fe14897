/*
 * Shows one level of a tree of contact-book administrators as a list, with one activity instance
 * per level. With pageType 0 it loads the root list, filtered by the search keyword; with pageType
 * 1 it loads the children of the node whose id arrives as GovId. Tapping a ManagerBookInfo row
 * opens a new instance of this activity for that node. The presenter drives the screen through
 * ContactHeaderView: showLoading and hideLoading toggle the pull-to-refresh spinner,
 * refreshEmptyView sets the empty-state text, and addListHeaderView puts a second, lazily built
 * list above the main one.
 */
package com.talrivex.modulecontacts.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.R2;
import com.talrivex.modulecontacts.contract.ContactHeaderView;
import com.talrivex.modulecontacts.di.ManagerListComponent;
import com.talrivex.modulecontacts.di.ManagerListComponentImpl;
import com.talrivex.modulecontacts.mvp.presenter.ManagerListPresenter;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.contacts.bean.ManagerBookInfo;

/**
 * <h1>通讯录-管理员列表页</h1>
 * <h3>实际上这个页面是个树状界面，底层还是列表</h3>
 */
public class ManagerListActivity extends BaseActivity<ManagerListPresenter> implements ContactHeaderView {
    //<editor-fold desc="Member Attributes">
    @BindView(R2.id.custom_search_view)
    CustomSearchView customSearchView;

    /*页面类型  0：根节点， 1：带id节点*/
    int pageType;
    /**
     * Id of the node this page shows. It starts as the GovId extra and is replaced by the id of
     * the first ManagerBookInfo header item in addListHeaderView.
     */
    String govId;

    private ViewGroup emptyView;
    @BindView(R2.id.public_toolbar)
    TitleBar publicToolbar;
    @BindView(R2.id.rcvList)
    RecyclerView rcvList;
    @BindView(R2.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;

    ManagerListAdapter listAdapter;
    RecyclerView headerRecyclerView;
    ManagerListAdapter headerListAdapter;
    /**
     * Backing list shared with headerListAdapter, so it is cleared and refilled in place rather
     * than reassigned.
     */
    List<Object> headerItems = new ArrayList<>();
    /**
     * Last search text. It is reused by pull-to-refresh on the root page and stays empty until the
     * user types.
     */
    String searchKeyword = "";
    //</editor-fold>


    @Override
    public void addListHeaderView(List<Object> list) {
        // A null list removes the header and brings back the search view. Clearing headerItems
        // makes the next non-null call build a fresh header list.
        if (list == null) {
            listAdapter.removeAllHeaderView();
            headerItems.clear();
            customSearchView.setVisibility(View.VISIBLE);
            return;
        }
        // An empty headerItems means no header list exists yet or it was cleared, so a new
        // RecyclerView and adapter are made over the same headerItems list and the search box is
        // hidden.
        if (headerItems.size() <= 0) {
            headerRecyclerView = new RecyclerView(this);
            ArmsUtils.configRecyclerView(headerRecyclerView, new LinearLayoutManager(this));
            headerListAdapter = new ManagerListAdapter(headerItems);
            headerListAdapter.setExpanded(true);
            headerRecyclerView.setAdapter(headerListAdapter);

            customSearchView.setVisibility(View.GONE);
        }
        // Removing before adding keeps a single header view when this method runs repeatedly.
        listAdapter.removeAllHeaderView();
        listAdapter.addHeaderView(headerRecyclerView);

        headerItems.clear();
        headerItems.addAll(list);
        headerListAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();

        // When the first item is a ManagerBookInfo, its id becomes govId and the main list reloads
        // for that node. For example, a first item with id 42 sets govId to "42" and calls
        // filterById(true, "42").
        if (list.get(0) instanceof ManagerBookInfo) {
            //更新下GovId
            govId = "" + ((ManagerBookInfo) list.get(0)).getId();
            mPresenter.filterById(true, govId);
        }
    }

    @Override
    public void hideLoading() {
        // ButterKnife unbinding sets ptrLayout to null, so late calls are skipped then.
        if (ptrLayout != null) ptrLayout.setRefreshing(false);

    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        // A missing pageType defaults to 0, the root page. Child pages opened by the row tap below
        // carry pageType 1, GovId and Name.
        pageType = intent.getIntExtra("pageType", 0);
        govId = intent.getStringExtra("GovId");
        String name = intent.getStringExtra("Name");
        publicToolbar.setTitle("通讯录管理员列表");
        // The node's name, when present, replaces the default title.
        if (!TextUtils.isEmpty(name)) {
            publicToolbar.setTitle(name);
        }
        customSearchView.setSearchHintText("请输入要搜索的通讯录名称");
        customSearchView.getSearchRootView().setPadding(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(5.0F));
        customSearchView.getSearchEditView().setBackgroundResource(R.drawable.public_bg_search_edit);
        // A search runs when the flag b is true or the text becomes empty, so clearing the box
        // also triggers a reload. Root pages filter by name; child pages ignore the keyword and
        // reload by govId.
        customSearchView.setCustomSearchListener((s, b) -> {
            searchKeyword = s;
            if (b || TextUtils.isEmpty(searchKeyword)) {
                if (pageType == 0) {
                    mPresenter.filterByName(true, searchKeyword);
                } else {
                    mPresenter.filterById(true, govId);
                }
            }
        });
        // On the root page, pull-to-refresh requests the list again with the current keyword;
        // child pages reload by govId as in the search case.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pageType == 0) {
                    mPresenter.requestManagerList(searchKeyword);
                } else {
                    mPresenter.filterById(true, govId);
                }
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(this));
        rcvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ManagerBookInfo rows open a child page; taps on other item types do
                // nothing.
                if (adapter.getData().get(position) instanceof ManagerBookInfo) {
                    ManagerBookInfo item = (ManagerBookInfo) adapter.getData().get(position);
                    String id = "" + item.getId();
                    String name = item.getName();
                    //点击可以加载子数据
                    Intent childIntent = new Intent(ManagerListActivity.this, ManagerListActivity.class);
                    childIntent.putExtra("pageType", 1);//id页面
                    childIntent.putExtra("GovId", id);//id节点
                    childIntent.putExtra("Name", name);
                    startActivity(childIntent);
                }

            }
        });
        listAdapter.bindToRecyclerView(rcvList);
        // With setHeaderAndEmpty(true) the adapter shows the empty view together with a header, so
        // a child page that has a header but no rows still shows its empty message.
        listAdapter.setHeaderAndEmpty(true);
        // Inflated against rcvList's parent for layout params but not attached (false); the
        // adapter takes care of showing it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        listAdapter.setEmptyView(emptyView);

        // Initial load, using the same root-or-child choice as refresh.
        if (pageType == 0) {
            mPresenter.requestManagerList(searchKeyword);
        } else {
            mPresenter.filterById(true, govId);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.contacts_activity_manager_list;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void refreshEmptyView(String msg) {
        // A null or empty msg hides the empty view; any other text is shown in it.
        if (TextUtils.isEmpty(msg)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, msg, false);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills mPresenter, which initData already uses.
        ManagerListComponent.Builder builder = ManagerListComponentImpl.newBuilder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        if (ptrLayout != null) ptrLayout.setRefreshing(true);
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
