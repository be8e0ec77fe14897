/*
 * Presenter for a paged list of bookmarked news of a given type, shown through a
 * PersonnChangesNewsAdapter backed by newsList. loadNews(true) reloads from page 1 and replaces
 * the list, and loadNews(false) requests pageNo and appends. pageNo moves forward by one after
 * each page that has rows. The fetch runs on io and all view and adapter updates happen on the
 * main thread; each view call inside the callbacks first checks that mRootView is still set.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.module_news.contract.CollectSubPersonService;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CollectNewsSubPersonPresenter extends BasePresenter<CollectSubPersonService, CollectSubPersonView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * pageNo is the page the next load-more asks for and starts at 0. newsList and adapter are
     * used unguarded, so they must be assigned before the first loadNews.
     */
    int pageNo;
    List<NewsInfo> newsList;
    PersonnChangesNewsAdapter adapter;

    public CollectNewsSubPersonPresenter(CollectSubPersonService model, CollectSubPersonView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public void loadNews(boolean showPB, final String type) {
        // Page to send: 1 on refresh, pageNo otherwise, converted to a string for the model call.
        int index = 0;
        if (showPB) {
            index = 1;
        } else {
            index = pageNo;
        }
        mModel.fetchSubPersonCollectNews(AppPrefs.getUserPhone(), index + "", type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This callback runs on the main thread, set by the later subscribeOn, while
                    // the earlier subscribeOn keeps the fetch on io. Load-more is switched off
                    // only for a refresh.
                    if (showPB) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Reached after success, error or disposal; it hides the loading indicator and
                    // undoes the refresh-only load-more switch-off.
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
                        // A response with a failed status shows no message and leaves pageNo and
                        // the list unchanged; a load-more is marked failed.
                        if (listBaseResponse.isSuccess()) {
                            // Trace: a refresh returning 10 rows resets pageNo to 1, fills the
                            // list with those 10 and sets pageNo to 2. A following load-more with
                            // 5 rows brings the list to 15 and sets pageNo to 3.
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

                                    // With pageNo at 2, this immediate load-more requests page 2
                                    // without showing the loading indicator, since showPB is
                                    // false.
                                    loadNews(false,type);
                                }else{
                                    // A load-more that returns no rows stops paging, keeps pageNo
                                    // where it was and puts a fixed message in the empty view.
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
                    public void onError(Throwable e) {
                        // After super passes the error to the RxErrorHandler, a load-more is
                        // flagged failed. In both modes the error's message goes to the empty view
                        // if the view is still attached.
                        super.onError(e);
                        if (!showPB) {
                            adapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.refreshEmptyView(e.getMessage());
                        }
                    }
                });
    }
}
