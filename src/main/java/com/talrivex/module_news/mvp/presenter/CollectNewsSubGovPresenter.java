/*
 * Presenter for a paged list of bookmarked news filtered by type. loadNews(true) refreshes from
 * page 1, and loadNews(false) fetches the page held in pageNo and appends it. Rows go into
 * newsList, which is handed to the NewsListAdapter, and pageNo advances after each non-empty page.
 * The fetch runs on io, while the loading indicator, load-more state and empty view are driven on
 * the main thread.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.CollectSubGovService;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CollectNewsSubGovPresenter extends BasePresenter<CollectSubGovService, CollectSubGovView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * loadNews uses newsList and adapter without null checks, so both must be assigned before it
     * runs. pageNo is the next page a load-more requests and stays 0 until a successful refresh.
     */
    List<NewsInfo> newsList;
    NewsListAdapter adapter;
    int pageNo;

    public CollectNewsSubGovPresenter(CollectSubGovService model, CollectSubGovView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void loadNews(boolean showPB, final String type) {
        // A refresh always asks for page 1; a load-more asks for pageNo, sent as a decimal string.
        int index = 0;
        if (showPB) {
            index = 1;
        } else {
            index = pageNo;
        }
        mModel.fetchSubGovCollectNews(AppPrefs.getUserPhone(), index + "", type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn, while the first
                    // subscribeOn keeps the fetch on io. Only a refresh shows loading and disables
                    // load-more.
                    if (showPB) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or disposal; only a refresh re-enables
                    // load-more, matching the only mode that disabled it.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        if (showPB){
                            adapter.setEnableLoadMore(true);
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NewsInfo>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<NewsInfo>> listBaseResponse) {
                        // A failed status shows no message and leaves pageNo as it was; a load-more
                        // is marked failed.
                        if (listBaseResponse.isSuccess()) {
                            // Example: a refresh with rows resets pageNo to 1 and ends at 2. The
                            // next load-more then asks for page 2, and if that page has rows it
                            // leaves pageNo at 3.
                            if (listBaseResponse.getRows().size() > 0) {
                                if (showPB) {
                                    pageNo = 1;
                                    newsList.clear();
                                }
                                newsList.addAll(listBaseResponse.getRows());
                                if (showPB){
                                    adapter.setNewData(newsList);
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.loadMoreComplete();
                                pageNo++;

                            } else {
                                if (showPB) {
                                    // empty first page: reset the list and go on with the next page
                                    pageNo = 1;
                                    newsList.clear();
                                    adapter.setNewData(newsList);
                                    adapter.loadMoreComplete();
                                    pageNo++;

                                    // pageNo is now 2, so this follow-up call asks for page 2; if
                                    // that page is also empty, paging ends and the empty view is
                                    // shown.
                                    loadNews(false,type);
                                }else{
                                    // An empty load-more page leaves pageNo unchanged and puts a
                                    // fixed message in the empty view.
                                    adapter.loadMoreEnd();
                                    mRootView.refreshEmptyView("^_^没有任何数据");
                                }

                            }
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError first hands the error to the RxErrorHandler. Only a
                        // load-more is then marked failed, while both modes show the error's
                        // message in the empty view.
                        super.onError(e);
                        if (!showPB) {
                            adapter.loadMoreFail();
                        }
                        mRootView.refreshEmptyView(e.getMessage());
                    }
                });
    }
}
