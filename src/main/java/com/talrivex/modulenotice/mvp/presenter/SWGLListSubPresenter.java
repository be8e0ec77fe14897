/*
 * Pages a list for a refreshable view. loadList fetches one page by type, keyword and state,
 * appends its rows to items and keeps the adapter's load-more state in step. pageIndex holds the
 * next page number. A refresh always asks for page 1 and restarts the count, while a load-more
 * asks for pageIndex and advances it after non-empty results. Every successful emission, whatever
 * its success flag, updates the view's tab index with the response total.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeRefreshView;
import com.talrivex.modulenotice.contract.SwglListFetchModel;
import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SWGLListSubPresenter extends BasePresenter<SwglListFetchModel, NoticeRefreshView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * The list the adapter shows: a refresh hands it over through setNewData, and a load-more
     * appends to it before notifyDataSetChanged.
     */
    List<Object> items;
    SWGLListAdapter adapter;
    /**
     * Starts at 1. For example, a refresh gets rows for page 1 and sets it to 2; the next
     * load-more requests "2" and leaves it at 3.
     */
    int pageIndex = 1;

    public SWGLListSubPresenter(SwglListFetchModel model, NoticeRefreshView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadList(boolean isRefresh, String type, String keyword, int state) {
        int request_pageIndex = isRefresh ? 1 : pageIndex;
        this.mModel.fetchSwglListPage("" + request_pageIndex, type, keyword, state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // During a refresh, load-more is turned off until doFinally, so a load-more
                    // cannot append while items is being reset.
                    if (isRefresh) {
                        // This chain has no lifecycle binding, and each view call checks mRootView
                        // for null first.
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Object>> value) {
                        if (value.isSuccess()) {
                            List<Object> mData = value.getRows();
                            if (mData.size() > 0) {
                                if (isRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                }
                                items.addAll(value.getRows());
                                if (isRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                pageIndex += 1;
                            } else {
                                // An empty refresh clears the list, sets pageIndex to 2 and
                                // requests page 2 as a load-more. If that page is empty too,
                                // paging ends and the empty view text is set.
                                if (isRefresh) {
                                    pageIndex = 1;
                                    items.clear();
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                    pageIndex += 1;
                                    // an empty refresh falls through to a load-more request
                                    loadList(false, type, keyword, state);
                                } else {
                                    //no more data
                                    adapter.loadMoreEnd();
                                    // Runs on any empty load-more, even when items already holds
                                    // rows.
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            }
                        } else if (!isRefresh) {
                            // A non-success refresh leaves items, the adapter and pageIndex
                            // unchanged.
                            adapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.refreshTabIndex(value.getTotal());
                        }
                    }

                    // Overridden without calling super, so errorHandler is not consulted for this
                    // request.
                    @Override
                    public void onError(Throwable throwable) {
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                        // The error text is set after a failed refresh, or after a failed
                        // load-more when nothing has been loaded yet.
                        if (mRootView != null && (isRefresh || items.isEmpty())) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });

    }

}
