/*
 * Pages through the news items of one newspaper and keeps a shared list and its adapter in step
 * with the server. loadNews builds the request parameters from the current page index, asks the
 * model for that page, and merges the returned rows into newsInfos. The adapter displays
 * newsInfos. A refresh always asks for page 1 and replaces the list, while a load-more asks for
 * pageIndex and appends. pageIndex only advances after a page with rows arrives, so a failed or
 * empty load-more leaves it where it was. The loading indicator and the load-more lock are used
 * only for refreshes.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.talrivex.zwtcontacts.mvp.contract.NewsListSubContract;
import com.talrivex.zwtcontacts.mvp.ui.adapter.NewsListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewsListSubPresenter extends BasePresenter<NewsListSubContract.Model, NewsListSubContract.View> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    List<NewsInfo> newsInfos;
    NewsListAdapter adapter;
    /**
     * Next page a load-more will request. It starts at 1, and a refresh resets it to 1 and then
     * increments it, so after any refresh with rows it is 2.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public NewsListSubPresenter(NewsListSubContract.Model model, NewsListSubContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the collaborator references once the base teardown has run, so the presenter no
        // longer holds them after the view is gone.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void loadNews(boolean pullToRefresh, String newspaperId) {
        // A refresh ignores pageIndex: with pullToRefresh true the request is for page 1, and with
        // false and pageIndex 3 it is for page 3.
        final int page = pullToRefresh ? 1 : pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("newspaperId", newspaperId);
        // The parameter map holds only strings, so the page number and page size are sent as text,
        // for example "1" and "10".
        params.put("page", page + "");
        params.put("rows", pageSize + "");
        // The fetch itself runs on the io scheduler, the one nearest the source. doOnSubscribe
        // follows the main-thread subscribeOn, so showLoading runs on the UI thread. doFinally
        // calls hideLoading after completion, error or disposal.
        mModel.getNewsList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(pullToRefresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading(pullToRefresh))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast back
                        // to the response type here.
                        BaseResponse<List<NewsInfo>> response = (BaseResponse) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<List<NewsInfo>> response) {
                        // A non-success response changes neither the list nor the page index; a
                        // load-more is marked failed, so it can be retried.
                        if (response.isSuccess()) {
                            if (response.getRows().size() > 0) {
                                // A refresh empties the list before appending, so afterwards it
                                // holds only page 1.
                                if (pullToRefresh) {
                                    pageIndex = 1;
                                    newsInfos.clear();
                                }
                                newsInfos.addAll(response.getRows());
                                if (pullToRefresh) {
                                    // The list object stays the same in both cases. A refresh
                                    // hands it over anew, while a load-more only asks the adapter
                                    // to redraw the appended rows.
                                    adapter.setNewData(newsInfos);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                // Advances only when rows arrived. After a refresh pageIndex goes
                                // from 1 to 2, and the next load-more requests page 2 and moves it
                                // to 3.
                                pageIndex += 1;
                            } else {
                                if (pullToRefresh) {
                                    // Empty first page: reset the list and go on with the next page
                                    pageIndex = 1;
                                    newsInfos.clear();
                                    adapter.setNewData(newsInfos);
                                    adapter.loadMoreComplete();
                                    pageIndex += 1;
                                    // This immediately requests page 2 as a load-more, since
                                    // pageIndex was just set to 2. That page's own result then
                                    // decides whether loading ends.
                                    loadNews(false, newspaperId);
                                } else {
                                    // An empty load-more marks the end of the data and leaves
                                    // pageIndex unchanged.
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.showMessage("^_^没有任何数据");
                                    }
                                }
                            }
                        } else if (!pullToRefresh) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more is marked failed here. A refresh's loading state is
                        // cleared by doFinally.
                        if (!pullToRefresh) {
                            adapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.showMessage("获取数据有误，请稍后重试");
                        }
                    }
                });
    }

    /**
     * During a refresh, load-more is switched off so a scroll cannot start an append while the
     * list is being replaced.
     */
    private void showLoading(boolean pullToRefresh, Disposable disposable) throws Exception {
        if (pullToRefresh) {
            mRootView.showLoading();
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Turns load-more back on when a refresh ends, whether it succeeded, failed or was disposed.
     */
    private void hideLoading(boolean pullToRefresh) throws Exception {
        if (mRootView != null && pullToRefresh) {
            mRootView.hideLoading();
            adapter.setEnableLoadMore(true);
        }
    }
}
