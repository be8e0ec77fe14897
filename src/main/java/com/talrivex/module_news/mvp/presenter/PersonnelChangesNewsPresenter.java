/*
 * Presenter for a personnel-changes screen with two parts: a paged news list in newsList shown
 * through adapter, and filter tabs in filterItems shown through tabAdapter. Both requests run on
 * io, deliver on the main thread and are disposed on the activity's DESTROY event. Paging uses the
 * page field: a refresh asks for page 1 and resets it, and each page with rows raises it by one.
 * newsList, filterItems, adapter and tabAdapter are used without null checks, so all four must be
 * set before the load methods run.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.module_news.contract.PersonnelChangesService;
import com.talrivex.module_news.contract.PersonnelChangesView;
import com.talrivex.module_news.mvp.ui.adapter.EditNewsTabAdapter;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PersonnelChangesNewsPresenter extends BasePresenter<PersonnelChangesService, PersonnelChangesView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    List<NewsInfo> newsList;
    PersonnChangesNewsAdapter adapter;
    /**
     * Filled in place by loadFilters and returned as the same instance by getFilterItems, so a
     * holder of that reference sees each reload.
     */
    List<Map<String, String>> filterItems;
    EditNewsTabAdapter tabAdapter;

    public PersonnelChangesNewsPresenter(PersonnelChangesService model, PersonnelChangesView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public List<Map<String, String>> getFilterItems() {
        return filterItems;
    }

    /**
     * Next page number a load-more requests. It starts at 1, becomes 2 after a refresh that
     * returns rows, and goes up by one per page that has rows.
     */
    private int page = 1;

    /**
     * Example: a refresh returning 8 rows replaces newsList, gives it to the adapter and sets page
     * to 2. A load-more returning 8 more appends them, calls notifyDataSetChanged and sets page to
     * 3.
     */
    public void loadPage(boolean pullToRefresh, String groupId) {

        int tempPage = pullToRefresh ? 1 : this.page;
        mModel.fetchPersonnelChangeNews(groupId, tempPage + "").subscribeOn(Schedulers.io())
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
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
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
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getRows().size() > 0) {
                                if (pullToRefresh) {
                                    page = 1;
                                    newsList.clear();
                                    //清空旧的数据
                                }
                                newsList.addAll(baseResponse.getRows());
                                if (pullToRefresh) {
                                    adapter.setNewData(newsList);
                                } else {
                                    adapter.notifyDataSetChanged();

                                }
                                adapter.loadMoreComplete();
                                page++;

                            } else {
                                if (pullToRefresh) {//刷新请求结束了没有数据，但页码已增加++1
                                    page = 1;
                                    newsList.clear();
                                    adapter.setNewData(newsList);
                                    adapter.loadMoreComplete();
                                    page++;
                                    // An empty refresh leaves page at 2 and at once requests page
                                    // 2 as a load-more. That request either appends rows or ends
                                    // load-more and shows the empty text.
                                    loadPage(false, groupId);
                                } else {
                                    adapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }

                            }

                        } else {
                            // A failed response leaves newsList and page as they are.
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the news tab list, this marks load-more as failed for a refresh
                        // as well.
                        adapter.loadMoreFail();
                        if (mRootView != null) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });


    }

    /**
     * The view's filter area is put into its loading state before the request. doFinally then
     * picks the empty-data text or none, depending on what filterItems holds afterwards.
     */
    public void loadFilters(String category) {
        mModel.fetchNewsWithAttention(category)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                            if (mRootView != null) {
                                mRootView.showOrHideEmptyViewFilter(true, "");
                            }
                        }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doFinally(() -> {
                    // doFinally runs after onNext, so the size reflects the new tabs. On an error
                    // onNext never ran, so the previous filterItems decide the message.
                    if (filterItems.size() > 0) {
                        if (mRootView != null) {
                            mRootView.showOrHideEmptyViewFilter(false, "");
                        }
                    } else {
                        if (mRootView != null) {
                            mRootView.showOrHideEmptyViewFilter(false, "^_^没有任何数据");
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, String>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, String>>> listBaseResponse) {
                        // Cleared before the success check, so a failed response leaves no tabs.
                        // tabAdapter is still notified either way.
                        filterItems.clear();
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getRows().size() > 0) {
                                // The first row is dropped from the response list in place. For
                                // example, 4 rows give 3 tabs, and a single row gives none, which
                                // produces the no-data message.
                                listBaseResponse.getRows().remove(0);
                            }
                            filterItems.addAll(listBaseResponse.getRows());
                        }
                        tabAdapter.notifyDataSetChanged();
                    }
                });

    }

}
