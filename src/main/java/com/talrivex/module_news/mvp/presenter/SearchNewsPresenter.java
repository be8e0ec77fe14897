/*
 * Presenter for news search, with two parts. The first is a paged result list in searchResults
 * shown through newsAdapter. The second is a search history kept as a JSON array of strings in
 * AppPrefs and mirrored into searchHistory for historyAdapter. Each searchNews call also records
 * its keyword in the history; the history holds the most recent keyword first, no duplicates and
 * at most ten entries. An empty stored string means no history for every reader here.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.module_news.contract.SearchNewsService;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchNewsPresenter extends BasePresenter<SearchNewsService, SearchNewsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    List<String> searchHistory;
    SearchHistoryAdapter historyAdapter;
    List<NewsInfo> searchResults;
    NewsListAdapter newsAdapter;

    public SearchNewsPresenter(SearchNewsService model, SearchNewsView rootView) {
        super(model, rootView);
    }

    /**
     * Parses the stored JSON and replaces searchHistory's contents in place. An empty or missing
     * string clears the list.
     */
    public void loadHistory() {
        String searchHistoryString = AppPrefs.getSearchNewsHistory();
        if (!TextUtils.isEmpty(searchHistoryString)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> history = new Gson().fromJson(searchHistoryString, listType);
            searchHistory.clear();
            searchHistory.addAll(history);
            historyAdapter.notifyDataSetChanged();
        } else {
            searchHistory.clear();
            historyAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Empties the adapter's own data list and stores an empty string, which loadHistory and
     * saveHistory read as no history.
     */
    public void clearHistory() {
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
        AppPrefs.setSearchNewsHistory("");
    }

    /**
     * Next result page a load-more requests. A refresh resets it to 1 and each non-empty page
     * raises it by one.
     */
    private int page = 1;

    /**
     * Example: a refresh for "x" returning 10 rows replaces searchResults and sets page to 2. A
     * load-more then asks for "2" with the same keyword and category.
     */
    public void searchNews(boolean pullToRefresh, String keyword, String category) {
        int tempPage = pullToRefresh ? 1 : this.page;
        mModel.searchNews(keyword, category, tempPage + "").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {

                        mRootView.showLoading();
                        newsAdapter.setEnableLoadMore(false);

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (mRootView != null && pullToRefresh) {
                        mRootView.hideLoading();
                        newsAdapter.setEnableLoadMore(true);

                    }

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NewsInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<NewsInfo>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getRows().size() > 0) {
                                if (pullToRefresh) {
                                    page = 1;
                                    searchResults.clear();
                                    //清空旧的数据
                                }
                                searchResults.addAll(baseResponse.getRows());
                                if (pullToRefresh) {
                                    newsAdapter.setNewData(searchResults);
                                } else {
                                    newsAdapter.notifyDataSetChanged();

                                }
                                newsAdapter.loadMoreComplete();
                                page++;

                            } else {
                                if (pullToRefresh) {//刷新请求结束了没有数据，但页码已增加++1
                                    page = 1;
                                    searchResults.clear();
                                    newsAdapter.setNewData(searchResults);
                                    newsAdapter.loadMoreComplete();
                                    page++;
                                    // An empty refresh starts a load-more for page 2. That nested
                                    // call reaches saveHistory again, which returns early because
                                    // the keyword is now first.
                                    searchNews(false, keyword, category);
                                } else {
                                    newsAdapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }

                            }

                        } else if (!pullToRefresh) {
                            newsAdapter.loadMoreFail();
                            if (mRootView != null) {
                                mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!pullToRefresh) {
                            newsAdapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });
        // subscribe returns once the request is scheduled on io, so the keyword is stored before
        // any result arrives and whether or not the search succeeds.
        saveHistory(keyword);

    }

    /**
     * Example: stored ["b","a","c"] and keyword "a". "a" is not first, so it is removed to give
     * ["b","c"]. No trim is needed, and "a" is inserted to give ["a","b","c"]. A keyword already
     * at the front returns without saving.
     */
    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = new ArrayList<>();
        String searchHistoryString = AppPrefs.getSearchNewsHistory();
        if (!TextUtils.isEmpty(searchHistoryString)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            history = new Gson().fromJson(searchHistoryString, listType);
            if (history.size()>0&&keyword.equals(history.get(0))){
                return;
            }
            // The loop walks backwards so a removal does not shift indices it has yet to check.
            for (int i = history.size() - 1; i >= 0; i--) {
                String key = history.get(i);
                if (key.equals(keyword)) {
                    history.remove(i);
                }

            }
            // The last entry is dropped after duplicates are removed and before the keyword is
            // added, so the result stays at ten at most.
            if (history.size() > 9) {
                history.remove(history.size() - 1);
            }
            history.add(0, keyword);
        } else {
            history.add(keyword);

        }
        // The in-memory list and the adapter are updated before the same list is stored as JSON.
        searchHistory.clear();
        searchHistory.addAll(history);
        historyAdapter.notifyDataSetChanged();
        String historyJson = new Gson().toJson(history);
        AppPrefs.setSearchNewsHistory(historyJson);

    }

    /**
     * pos is used as an index into both the adapter's data and the stored list, so the two must be
     * in the same order. saveHistory and loadHistory keep searchHistory in stored order. With
     * nothing stored, an empty JSON array is written.
     */
    public void removeHistory(int pos) {
        historyAdapter.getData().remove(pos);
        historyAdapter.notifyDataSetChanged();
        List<String> history = new ArrayList<>();
        String searchHistoryString = AppPrefs.getSearchNewsHistory();
        if (!TextUtils.isEmpty(searchHistoryString)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            history = new Gson().fromJson(searchHistoryString, listType);
            history.remove(pos);
        }
        AppPrefs.setSearchNewsHistory(new Gson().toJson(history));

    }
}
