/*
 * Lets the user search news within one area and shows past queries until a search runs. initData
 * reads the area code from the intent and wires the search box, the right-hand toolbar button, the
 * history list and the results list. It then asks the presenter for the saved history. Every
 * search path calls searchNews with the current keyword and adcode, passing true for a new search
 * and false when the results adapter wants more. The history list is hidden when a search starts
 * and shown again when the box is emptied.
 */
package com.talrivex.module_news.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.module_news.R;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.component.DaggerSearchNewsComponent;
import com.talrivex.module_news.mvp.presenter.SearchNewsPresenter;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonres.view.CustomSearchView;
import me.jessyan.armscomponent.commonres.view.titlebar.TitleBar;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class SearchNewsActivity extends BaseActivity<SearchNewsPresenter> implements SearchNewsView {


    @Inject
    SearchHistoryAdapter historyAdapter;

    @Inject
    NewsListAdapter newsAdapter;

    @BindView(R.id.public_toolbar)
    TitleBar publicToolbar;

    @BindView(R.id.rcvSearchHistory)
    RecyclerView rcvSearchHistory;

    /**
     * Area code from the intent, empty when absent, and passed unchanged to every search.
     */
    String adcode;


    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.elv_data_list)
    RecyclerView elvDataList;

    /**
     * Updated on each text change from the search box; the toolbar button, refresh and load-more
     * all search with its latest value.
     */
    private String keyword;

    CustomSearchView searchView;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.news_activity_search_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //接收已切换的 区域编号
        adcode = getIntent().getStringExtra("adcode");
        adcode = TextUtils.isEmpty(adcode) == true ? "" : adcode;

        ImmersionBar.with(this).keyboardMode(20);
        TextView tvRight = publicToolbar.getRightView();
        tvRight.setText("");
        tvRight.setTextColor(getResources().getColor(R.color.public_color_148CF9));
        // Acts as a search button: an empty keyword only shows a toast, otherwise history is
        // hidden and a new search starts.
        tvRight.setOnClickListener(v -> {
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showShort("");
                return;
            }
            setHistoryVisible(false);
            mPresenter.searchNews(true, keyword, adcode);
        });


        searchView = publicToolbar.getTitleCustomView().findViewById(R.id.custom_search_view);
        // Fires on each edit and on submit. Clearing the text brings the history back, and
        // submitting an empty box is refused just like the toolbar button.
        searchView.setCustomSearchListener((text, isSubmit) -> {
            keyword = text;
            if (TextUtils.isEmpty(keyword)) {
                setHistoryVisible(true);
            }
            if (isSubmit) {
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("");
                    return;
                }
                setHistoryVisible(false);
                mPresenter.searchNews(true, keyword, adcode);
            }
        });
        searchView.setSearchHintText("");

        // Opens the keyboard on the search field so typing can begin at once.
        KeyboardUtils.showSoftInput(searchView.getSearchEditView());
        ArmsUtils.configRecyclerView(rcvSearchHistory, new LinearLayoutManager(this));
        rcvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a title puts that entry into the search box and then searches with the
                // keyword field; the delete icon removes the entry at that position.
                if (view.getId() == R.id.tvTitle) {
                    searchView.setSearchInputText(historyAdapter.getData().get(position));
                    setHistoryVisible(false);
                    mPresenter.searchNews(true, keyword, adcode);
                } else if (view.getId() == R.id.ivDelete) {
                    mPresenter.removeHistory(position);
                }
            }
        });
        // The header holds the clear-all icon; it is inflated without a parent, so its root layout
        // params are not applied.
        View headerView = getLayoutInflater().inflate(R.layout.news_layout_search_history_header, null);
        historyAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.ivClear).setOnClickListener(v -> {

            // Clearing needs confirmation, and only the positive button runs
            // SearchHistoryClearListener.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("");
            builder.content("");
            builder.positiveText("");
            builder.onPositive(new SearchHistoryClearListener(this));
            builder.negativeText("");
            builder.show();

        });

        // Pull-to-refresh repeats a new search with the current keyword.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.searchNews(true, keyword, adcode);
            }
        });

        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多数据
                mPresenter.searchNews(false, keyword, adcode);
            }
        }, elvDataList);
        // Load-more requests pass false, unlike the new-search paths, which pass true.
        newsAdapter.setEnableLoadMore(true);
        ArmsUtils.configRecyclerView(elvDataList, new LinearLayoutManager(this));
        elvDataList.setAdapter(newsAdapter);
        // Touching the results hides the keyboard; returning false lets scrolling and clicks go
        // on.
        elvDataList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(elvDataList);
                return false;
            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the browser route with the article's URL, id and title and only the first
                // image. Example: "a.jpg;b.jpg" gives "a.jpg".
                NewsInfo newsModel = newsAdapter.getItem(position);

                //切割字符串
                String contentImage = TextUtils.isEmpty(newsModel.getContentImage()) != true ?
                        newsModel.getContentImage().split(";")[0] : "";

                ARouter.getInstance().build("/app/BrowserActivity")
                        .withString("domainUrl", newsModel.getUrl())
                        .withString("newsId", newsModel.getId())
                        .withString("newsTitle", newsModel.getNewsTitle())
                        .withString("newsImg", contentImage)
                        .navigation(SearchNewsActivity.this);
            }
        });

        //加载无数据情况下
        newsAdapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent without attaching; refreshEmptyView hides it or shows
        // a message in it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(
                R.layout.public_include_list_empty_view, (ViewGroup) elvDataList.getParent(), false);
        newsAdapter.setEmptyView(emptyView);

        // Only the history is loaded at start; no results are fetched until the user searches.
        mPresenter.loadHistory();


    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchNewsComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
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

    @Override
    public void showLoading() {
        ptrLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        ptrLayout.setRefreshing(false);
    }

    /**
     * Assigned in initData, and refreshEmptyView depends on it.
     */
    private ViewGroup emptyView;

    @Override
    public void refreshEmptyView(String message) {
        // An empty message hides the empty view; any other text is shown in it.
        if (TextUtils.isEmpty(message))
            StatusViewHelper.hideView(emptyView);
        else
            StatusViewHelper.showMessage(emptyView, message, false);
    }

    /**
     * Package-visible so that SearchHistoryClearListener can reach the presenter.
     */
    SearchNewsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Only switches the history list between VISIBLE and GONE; the results list is never hidden
     * here.
     */
    private void setHistoryVisible(boolean visible) {
        if (visible) {
            rcvSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rcvSearchHistory.setVisibility(View.GONE);
        }
    }
}
