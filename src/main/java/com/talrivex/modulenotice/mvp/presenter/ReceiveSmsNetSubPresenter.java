/*
 * Pages through the SMS records of one address book for a list fragment. Each request goes to a
 * base URL cached per book, and the returned rows are appended to the injected smsList, which the
 * injected adapter displays. pageNum holds the next page to request: a first-page load resets both
 * the list and pageNum, and each non-empty page advances pageNum by one. The adapter's load-more
 * switch, the loading indicator and the empty-state hints are set from the request's subscribe and
 * finally hooks and from the response. A successful delete triggers a fresh first-page load.
 * Requests run on io, deliver on the main thread, and are bound to the fragment until DESTROY.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeEmptyListView;
import com.talrivex.modulenotice.contract.SmsNetInfoModel;
import com.talrivex.modulenotice.mvp.model.local.BookBaseUrlCache;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReceiveSmsNetSubPresenter extends BasePresenter<SmsNetInfoModel, NoticeEmptyListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<SmsNetInfo> smsList;
    @Inject
    ReceiveSmsNetAdapter adapter;


    /**
     * Starts at 1, and after a non-empty page it is one more than that page. For example, after
     * pages 1 and 2 both return rows, pageNum is 3.
     */
    private int pageNum = 1;  // 下一次加载的页码


    @Inject
    public ReceiveSmsNetSubPresenter(SmsNetInfoModel model, NoticeEmptyListView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler after teardown, so paging and deletes are expected only before
        // onDestroy.
        this.errorHandler = null;
    }



    /**
     * 分页加载短信
     *
     * @param bookId id
     */
    public void loadSmsPage(boolean firstPage, String bookId) {
        // Hides the selection UI whenever a reload from page one begins.
        if (firstPage) {
            mRootView.showOrHideSelectView(false);
        }
        // A first-page load always requests page 1 whatever pageNum holds. Any other load requests
        // the page that earlier successes have advanced pageNum to.
        int targetPage = firstPage ? 1 : pageNum;
        String baseUrl = BookBaseUrlCache.getInstance().getBookBaseUrl(bookId);
        // With no cached base URL for the book, nothing is requested and neither the loading
        // indicator nor the hints change.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        if(null == mModel)return;
        mModel.fetchSmsNetInfo(baseUrl, "" + targetPage, bookId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (firstPage) {
                        if (null != mRootView) {
                            mRootView.showLoading();
                        }
                    }
                    // Uses pageNum as it stands before this request's result arrives: load-more is
                    // disabled while the next page is still 1 and enabled otherwise.
                    if (pageNum == 1) {
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.setEnableLoadMore(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (null != mRootView) {
                        if (firstPage) {
                            mRootView.hideLoading();
                        }
                        // Runs after onNext may have advanced pageNum. For example, when the first
                        // page returns rows, pageNum becomes 2 and load-more stays off, because
                        // page 2 is reached through the hint. Once a later page succeeds, pageNum
                        // is 3 or more and load-more is enabled.
                        if (pageNum == 1 || pageNum == 2) {
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.setEnableLoadMore(true);
                        }

                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SmsNetInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SmsNetInfo>> response) {
                        if (null != mRootView) {
                            // Clears the hint first; the branches below then decide which hint, if
                            // any, to show.
                            mRootView.showEmptyHint("");
                        }
                        if (response.isSuccess()) {
                            if (response.getRows().size() > 0) {
                                if (firstPage) {
                                    // Resetting here, before the increment further down, leaves
                                    // pageNum at 2 after any non-empty first page, whatever its
                                    // earlier value was.
                                    pageNum = 1;
                                    if (null != mRootView) {
                                        mRootView.refreshFirstPageEmptyView(false);
                                    }
                                    smsList.clear();
                                }
                                smsList.addAll(response.getRows());
                                if (firstPage) {
                                    // On the first page the adapter receives smsList itself. Later
                                    // pages therefore only need notifyDataSetChanged after rows
                                    // are appended to that same list.
                                    adapter.setNewData(smsList);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // When page 1 is requested, a tap-to-load-more hint is shown
                                // instead of completing a load-more cycle. Later pages finish the
                                // cycle with loadMoreComplete.
                                if (targetPage == 1) {
                                    if (null != mRootView) {
                                        mRootView.showEmptyHint("点击加载更多");
                                    }
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                pageNum++;
                            } else {
                                if (targetPage == 1) {
                                    if (null != mRootView) {
                                        mRootView.refreshFirstPageEmptyView(true);
                                    }
                                }
                                // An empty first page clears the list and immediately requests
                                // page 2 through a recursive non-first load, since pageNum goes
                                // from 1 to 2. If page 2 is empty as well, the else branch below
                                // ends load-more and shows the finished hints.
                                if (firstPage) {
                                    pageNum = 1;
                                    smsList.clear();
                                    adapter.setNewData(smsList);
                                    if (pageNum == 1) {
                                        if (null != mRootView) {
                                            mRootView.showEmptyHint("点击加载更多");
                                        }
                                    }
                                    adapter.loadMoreComplete();
                                    pageNum++;
                                    loadSmsPage(false, bookId);
                                } else {
                                    // An empty later page is taken as the end of the data.
                                    // Load-more is ended rather than failed, and pageNum stays
                                    // where it was.
                                    adapter.loadMoreEnd();
                                    if (null != mRootView) {
                                        mRootView.showEmptyHint("已经全部加载完毕");
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            }
                        } else if (!firstPage) {
                            // An unsuccessful first-page response leaves the list and hints as
                            // they were; only non-first loads are marked as failed in the adapter.
                            adapter.loadMoreFail();
                        }
                    }

                    // super is not called, so errorHandler never sees this error.
                    @Override
                    public void onError(Throwable t) {
                        if (!firstPage) {
                            adapter.loadMoreFail();
                        }
                        // The error message replaces the empty view when a first-page load fails,
                        // or when a later load fails and nothing has been loaded yet.
                        if (null != mRootView && (firstPage || smsList.isEmpty())) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }

                });

    }



    /**
     * Deletes a record by id. On success it reloads from page 1 of bookId so the list matches the
     * server; otherwise the server's message is shown. The subscribe and finally hooks here do
     * nothing.
     */
    public void deleteSms(String id, String bookId) {
        mModel.deleteSmsNetInfo(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            loadSmsPage(true, bookId);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }

                    }
                });
    }



}
