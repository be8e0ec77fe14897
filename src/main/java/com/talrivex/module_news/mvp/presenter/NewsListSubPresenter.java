/*
 * Presenter for one news tab that fills four pieces of state: newsList from a top-news request,
 * tabInfo from a banner request, pagedNewsList from a paged list request shown through adapter,
 * and relatedNews from a related-news request. Each request runs on the io scheduler and delivers
 * on the main thread. Each is bound to the fragment's DESTROY event, so it is disposed when the
 * fragment is destroyed. Paging keeps its position in the page field: a refresh always asks for
 * page 1, and a load-more asks for page. The getters return the live lists, so callers see later
 * loads change them.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.NewsListSubService;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewsListSubPresenter extends BasePresenter<NewsListSubService, NewsListSubView> {
    /**
     * Passed to every ErrorHandleSubscriber, so it has to be set before any load method is called.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Must be non-null before loadPage delivers results; it is cleared and refilled in place, and
     * adapter is given this same list on refresh.
     */
    List<NewsInfo> pagedNewsList;
    /**
     * Dereferenced without a null check in loadPage, including inside doOnSubscribe and doFinally.
     */
    NewsListAdapter adapter;

    public NewsListSubPresenter(NewsListSubService model, NewsListSubView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    List<NewsInfo> newsList = new ArrayList<>();

    /**
     * On a success the old contents are replaced; on a failed response the previous list is kept.
     * completeRefresh is called in onNext either way, but not when the stream errors.
     */
    public void loadTopNews(String categoryId) {
        mModel.fetchTopNews(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NewsInfo>>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription with addDispose as well as the lifecycle
                        // binding; loadPage relies on the lifecycle binding alone.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<NewsInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            newsList.clear();
                            newsList.addAll(listBaseResponse.getRows());
                        }
                        if (mRootView != null) {
                            mRootView.completeRefresh();
                        }
                    }
                });

    }

    public List<NewsInfo> getNewsList() {
        return newsList;
    }

    Map<String, String> tabInfo = new HashMap<>();

    /**
     * tabInfo is cleared at call time, before the request starts. If the response fails or has an
     * empty result, the view is shown that emptied map.
     */
    public void loadTabs() {
        tabInfo.clear();
        mModel.fetchNewsBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<Map<String, String>>> listBaseResponse) {
                        if (listBaseResponse.isSuccess() && listBaseResponse.getResult().size() > 0) {
                            // Replaces the field with the first map of getResult (not getRows).
                            // Any later entries in the result are ignored, and the map cleared
                            // above is no longer referenced.
                            tabInfo = listBaseResponse.getResult().get(0);
                        }
                        if (mRootView != null) {
                            mRootView.showNewsItem(tabInfo);
                        }

                    }
                });
    }

    List<NewsInfo> relatedNews = new ArrayList<>();

    public List<NewsInfo> getRelatedNews() {
        return relatedNews;
    }

    /**
     * Example: page is 1 and a refresh returns 10 rows, so the list is replaced and page becomes
     * 2. A load-more then asks for "2", appends its rows and sets page to 3. A load-more that
     * returns no rows ends load-more and shows the empty text.
     */
    public void loadPage(boolean pullToRefresh, String category) {

        int tempPage = pullToRefresh ? 1 : this.page;
        mModel.fetchNewsList(category, tempPage + "").subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                        adapter.setEnableLoadMore(false);

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .doFinally(() -> {
                    if (mRootView != null && pullToRefresh) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        adapter.setEnableLoadMore(true);
                    }

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NewsInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<NewsInfo>> baseResponse) {
                        // A response that is not a success changes neither the list nor the page;
                        // a load-more is marked failed.
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getRows().size() > 0) {
                                if (pullToRefresh) {
                                    page = 1;
                                    pagedNewsList.clear();
                                    //清空旧的数据
                                }
                                pagedNewsList.addAll(baseResponse.getRows());
                                if (pullToRefresh) {
                                    adapter.setNewData(pagedNewsList);
                                } else {
                                    adapter.notifyDataSetChanged();

                                }
                                adapter.loadMoreComplete();
                                page++;

                            } else {
                                if (pullToRefresh) {//刷新请求结束了没有数据，但页码已增加++1
                                    page = 1;
                                    pagedNewsList.clear();
                                    adapter.setNewData(pagedNewsList);
                                    adapter.loadMoreComplete();
                                    page++;
                                    // An empty refresh leaves page at 2 and starts a load-more for
                                    // page 2 straight away. That request ends either with
                                    // loadMoreEnd and the empty text or with appended rows.
                                    loadPage(false, category);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }

                            }

                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a load-more marks the adapter as failed. Both kinds of load put the
                        // error text into the empty view.
                        if (!pullToRefresh) {
                            adapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Next page number a load-more will request. It starts at 1 and is raised by one after each
     * page that has rows.
     */
    private int page = 1;

    public void loadRelatedNews(String category) {
        // Always asks for page "1" of the related list.
        mModel.fetchPersonnelChanges(category, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NewsInfo>>>(errorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDispose(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<NewsInfo>> listBaseResponse) {
                        // Cleared before the success check, so a failed response shows the view an
                        // empty list rather than the old one.
                        relatedNews.clear();
                        if (listBaseResponse.isSuccess()) {
                            relatedNews.addAll(listBaseResponse.getRows());
                        }
                        if (mRootView != null) {
                            mRootView.showNewsInfos(relatedNews);
                        }
                    }
                });
    }


}
