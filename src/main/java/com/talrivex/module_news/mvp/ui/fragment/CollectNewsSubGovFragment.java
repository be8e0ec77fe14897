/*
 * Shows a paged list of collected news for one type id, loaded through the presenter, with a
 * multi-select mode driven by setData messages. Message what 1 enters or leaves select mode, and
 * what 2 selects or clears all items. In select mode an item click toggles that item and reports
 * to CollectNewsActivity whether everything is selected. Otherwise the click opens the news
 * through the browser route. getSelectedIds returns the chosen ids as a comma-separated string.
 */
package com.talrivex.module_news.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.component.DaggerCollectNewsSubGovComponent;
import com.talrivex.module_news.mvp.presenter.CollectNewsSubGovPresenter;
import com.talrivex.module_news.mvp.ui.activity.CollectNewsActivity;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import me.jessyan.armscomponent.commonres.utils.StatusViewHelper;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

import org.simple.eventbus.Subscriber;

public class CollectNewsSubGovFragment extends BaseFragment<CollectNewsSubGovPresenter> implements
        CollectSubGovView {

    /**
     * Read from the arguments in initData and passed to every loadNews call, including reloads
     * from the event bus.
     */
    String newsTypeId;

    NewsListAdapter newsListAdapter;
    /**
     * Placeholder set as the adapter's empty view and reused for both the loading indicator and
     * message states.
     */
    private ViewGroup emptyView;

    @BindView(R2.id.rcvList)
    RecyclerView rcvList;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCollectNewsSubGovComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_collect_news_sub_gov, container, false);
    }

    /**
     * A negative position skips the toggle and only recomputes the all-selected flag; hideLoading
     * passes -1 for exactly that.
     */
    private void toggleItemSelect(int position) {
        if (position >= 0) {
            NewsInfo item = newsListAdapter.getData().get(position);
            item.setSelect(!item.isSelect());

            newsListAdapter.notifyDataSetChanged();
        }

        //判断是否全选
        boolean isAllSelect = true;
        for (int i = 0; i < newsListAdapter.getData().size(); i++) {
            if (!newsListAdapter.getData().get(i).isSelect()) {
                isAllSelect = false;
                break;
            }
        }
        ((CollectNewsActivity) getActivity()).refreshSelectView(isAllSelect);
    }

    /**
     * Gives every loaded item the same state and redraws, without reporting back to the activity.
     */
    private void selectAll(boolean select) {
        for (int i = 0; i < newsListAdapter.getData().size(); i++) {
            newsListAdapter.getData().get(i).setSelect(select);
        }

        newsListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when the adapter is null or already in the requested mode, which keeps
     * existing selections. An actual switch clears every item's selection, so entering the mode
     * starts empty and leaving it discards earlier choices.
     */
    private void showOrHideSelectView(boolean show) {
        if (newsListAdapter == null) return;

        //是否当前相同状态
        if (newsListAdapter.isSelectMode() == show) return;

        newsListAdapter.setSelectMode(show);

        for (int i = 0; i < newsListAdapter.getData().size(); i++) {
            newsListAdapter.getData().get(i).setSelect(false);
        }

        newsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must be set; a missing key leaves newsTypeId null, which every load then
        // receives.
        newsTypeId = getArguments().getString("newsTypeId");

        // Paging calls loadNews with false, while the first load below and the event-bus reload
        // pass true.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadNews(false, newsTypeId);
            }
        }, rcvList);
        newsListAdapter.setEnableLoadMore(true);

        //item点击事件
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (newsListAdapter.isSelectMode()) { //如果是选择模型，则只操作选择
                    toggleItemSelect(position);

                } else {
                    NewsInfo item = newsListAdapter.getItem(position);

                    //获取第一张图片
                    String newsImg = "";
                    // Only the first ';'-separated entry is forwarded, e.g. "a.jpg;b.jpg" sends
                    // "a.jpg". Empty content sends an empty string.
                    if (!TextUtils.isEmpty(item.getContentImage())) {
                        newsImg = item.getContentImage().split(";")[0];
                    }

                    //跳转页面
                    ARouter
                            .getInstance()
                            .build("/app/BrowserActivity")
                            .withString("domainUrl", item.getUrl())
                            .withString("newsId", item.getId())
                            .withString("newsTitle", item.getNewsTitle())
                            .withString("newsImg", newsImg)
                            .navigation(getActivity());
                }
            }
        });

        ArmsUtils.configRecyclerView(rcvList, new LinearLayoutManager(getActivity()));
        rcvList.setAdapter(newsListAdapter);

        // Headers stay visible alongside the empty view. The empty view is inflated with the
        // list's parent for layout params but not attached to it.
        newsListAdapter.setHeaderAndEmpty(true);
        emptyView = (ViewGroup) getLayoutInflater().inflate(R.layout.public_include_list_empty_view, ((ViewGroup) rcvList.getParent()), false);
        newsListAdapter.setEmptyView(emptyView);

        //加载新闻列表
        mPresenter.loadNews(true, newsTypeId);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hideLoading() {
        if (newsListAdapter.isSelectMode()) {
            // After each load in select mode, -1 re-evaluates the all-selected state for the
            // current data without toggling any item.
            toggleItemSelect(-1);
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        // data must be a Message whose obj is a Boolean, or the casts throw ClassCastException.
        // Any other what value is ignored.
        Message m = (Message) data;
        // 1: 显示/隐藏选择框; 2: 全选/取消全选
        switch (m.what) {
            case 1: {
                boolean show = (boolean) m.obj;
                showOrHideSelectView(show);
            }
            break;
            case 2: {
                boolean select = (boolean) m.obj;
                selectAll(select);
            }
            break;
        }
    }

    @Subscriber(tag = "news/page")
    void mainPageEvent(ValueHolder holder) {
        // Only this code on the "news/page" tag triggers a refreshing reload; every other code is
        // ignored.
        if (holder.code == 80001) {
            mPresenter.loadNews(true, newsTypeId);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        StatusViewHelper.showLoading(emptyView);
    }

    @Override
    public void refreshEmptyView(String tips) {
        // A null or empty tips string hides the placeholder; any other text is shown in it.
        if (TextUtils.isEmpty(tips)) {
            StatusViewHelper.hideView(emptyView);
        } else {
            StatusViewHelper.showMessage(emptyView, tips, false);
        }
    }

    /**
     * Joins the ids of selected items with commas in list order, e.g. selected ids 7 and 9 give
     * "7,9". With nothing selected the result is an empty string.
     */
    public String getSelectedIds() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < newsListAdapter.getData().size(); i++) {
            if (newsListAdapter.getData().get(i).isSelect()) {
                buffer.append(newsListAdapter.getData().get(i).getId());
                buffer.append(",");
            }
        }

        if (buffer.length() > 0) { //删除最后一个","
            buffer.deleteCharAt(buffer.length() - 1);
        }

        return buffer.toString();
    }
}
