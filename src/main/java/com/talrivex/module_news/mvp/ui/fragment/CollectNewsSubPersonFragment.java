/*
 * Shows a paged list of collected news items for one news type and lets the hosting
 * CollectNewsActivity switch the list into a multi-select mode. initData reads newsTypeId from the
 * arguments, wires load-more and item clicks into the adapter, attaches an inflated empty view,
 * and asks the presenter for the first load. The presenter reports back through showLoading,
 * hideLoading and refreshEmptyView. The activity drives selection with setData messages and reads
 * the result back with getSelectedIds, and refreshSelectView tells it whether every item is
 * selected. Selection state lives in each NewsInfo's select flag inside the adapter's data list,
 * which all the selection methods share.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.talrivex.module_news.R;
import com.talrivex.module_news.R2;
import com.talrivex.module_news.component.DaggerCollectNewsSubPersonComponent;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubPersonPresenter;
import com.talrivex.module_news.mvp.ui.activity.CollectNewsActivity;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

import org.simple.eventbus.Subscriber;

/**
 * 收藏关注的个政
 */
public class CollectNewsSubPersonFragment extends BaseFragment<CollectNewsSubPersonPresenter> implements CollectSubPersonView {


    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    /**
     * Supplied by the Dagger injection in setupFragmentComponent; showOrHideSelectView returns
     * early while it is still null.
     */
    @Inject
    PersonnChangesNewsAdapter adapter;
    /**
     * Inflated in initData and shared by showLoading and refreshEmptyView, so those two must not
     * run before initData.
     */
    ViewGroup emptyView;

    String newsTypeId;

    /**
     * Flips the select flag of the item at position, or flips nothing for a negative position,
     * then scans the whole list and tells the activity whether every item is selected. Example:
     * with three items and the first two selected, tapping the third gives
     * refreshSelectView(true). An empty list also reports true. The host must be a
     * CollectNewsActivity or the cast fails.
     */
    private void toggleSelect(int position) {
        if (position >= 0) {
            NewsInfo bean = adapter.getData().get(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyDataSetChanged();
        }
        boolean isAllSelect = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isSelect()) {
                isAllSelect = false;
                break;
            }
        }
        ((CollectNewsActivity) getActivity()).refreshSelectView(isAllSelect);
    }

    private void selectAll(boolean isSelect) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置是否可以删除
     */
    private void showOrHideSelectView(boolean isShowDel) {
        if (adapter == null) {
            return;
        }
        // When the same mode is requested again, returning here keeps the current selections
        // instead of clearing them.
        if (adapter.isSelectMode() == isShowDel) {
            return;
        }
        adapter.setSelectMode(isShowDel);
        // 重置数据为未选中
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Re-runs the all-selected check without toggling anything (position -1), since a load can
        // change the item list while the list is in select mode.
        if (adapter.isSelectMode()) {
            toggleSelect(-1);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        newsTypeId = getArguments().getString("newsTypeId");
        // Load-more passes false to loadNews, while the first load and the reload event both pass
        // true.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadNews(false, newsTypeId);
            }
        }, rcvList);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (CollectNewsSubPersonFragment.this.adapter.isSelectMode()) {
                    toggleSelect(position);
                } else {
                    NewsInfo newsInfo = CollectNewsSubPersonFragment.this.adapter.getItem(position);
                    // Only the first entry of the semicolon-separated image list is passed on:
                    // "a.jpg;b.jpg" gives "a.jpg". A null or empty value leaves "".
                    String firstImg = "";
                    if (!TextUtils.isEmpty(newsInfo.getContentImage())) {
                        firstImg = newsInfo.getContentImage().split(";")[0];
                    }
                    ARouter.getInstance().build("/app/BrowserActivity")
                            .withString("domainUrl", newsInfo.getUrl())
                            .withString("newsId", newsInfo.getId())
                            .withString("newsTitle", newsInfo.getNewsTitle())
                            .withString("newsImg", firstImg)
                            .navigation(getActivity());
                }
            }
        });
        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        rcvList.setAdapter(adapter);
        adapter.setHeaderAndEmpty(true);
        // Inflated against the RecyclerView's parent for its layout params but not attached
        // (false). The adapter shows it when the list is empty, and setHeaderAndEmpty(true) lets
        // headers show alongside it.
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, (ViewGroup) rcvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        mPresenter.loadNews(true, newsTypeId);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Subscriber(tag = "news/page")
    void mainPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            // Code 80001 on the news/page channel reloads with true, as initData does; every other
            // code is ignored.
            case 80001: {
                //更新我的关注列表
                mPresenter.loadNews(true, newsTypeId);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_collect_news_sub_person, container, false);
    }

    /**
     * Joins the ids of selected items with commas and drops the trailing comma. Example: items a,
     * b, c with a and c selected give "a,c"; no selection gives an empty string.
     */
    public String getSelectedIds() {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect()) {
                ids.append(adapter.getData().get(i).getId());
                ids.append(",");
            }
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object object) {
        // The object must be a Message whose obj is a non-null Boolean when what is 1 or 2; other
        // what values are ignored.
        Message msg = (Message) object;
        // 1：显示或隐藏选择模式；2：全选或全不选
        switch (msg.what) {
            case 1:
                Boolean isShowDel = (Boolean) msg.obj;
                showOrHideSelectView(isShowDel);
                break;
            case 2:
                Boolean isSelect = (Boolean) msg.obj;
                selectAll(isSelect);
                break;
        }
    }

    @Override
    public void refreshEmptyView(String message) {
        // A null or empty message hides the empty view; any other text is shown in it.
        if (TextUtils.isEmpty(message)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, message, false);
        }
    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with the app component and this fragment as its module, then fills
        // the @Inject fields such as adapter.
        DaggerCollectNewsSubPersonComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }
}
