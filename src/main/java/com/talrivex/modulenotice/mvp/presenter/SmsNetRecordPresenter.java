/*
 * Pages SmsNetInfo records from the model into an injected list and its adapter, and offers
 * withdraw and delete actions on single records. loadRecords treats pageIndex as the next page to
 * fetch. A refresh always asks for page 1 and empties smsNetInfos before filling it, while a
 * load-more asks for pageIndex and appends to the same list, then calls notifyDataSetChanged.
 * deleteRecord starts a refresh after a successful delete, and withdrawSms only reports through a
 * toast and an EventBus event without touching the list.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeEmptyView;
import com.talrivex.modulenotice.contract.SmsNetListModel;
import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SmsNetRecordPresenter extends BasePresenter<SmsNetListModel, NoticeEmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    SendSmsNetAdapter sendSmsNetAdapter;
    @Inject
    List<SmsNetInfo> smsNetInfos;
    /**
     * Next page number for a load-more. It starts at 1, is set back to 1 by refresh results, and
     * goes up by one after each page that returned rows. Example: a refresh with rows leaves it at
     * 2, so the next load-more requests page "2".
     */
    private int pageIndex;

    @Inject
    public SmsNetRecordPresenter(SmsNetListModel model, NoticeEmptyView noticeEmptyView) {
        super(model, noticeEmptyView);
        this.pageIndex = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown, so the presenter keeps no reference to the injected
        // handler.
        this.errorHandler = null;
    }


    /**
     * category and createTime go to the model unchanged, and they are reused for the follow-up
     * page request in the empty-refresh branch.
     */
    public void loadRecords(boolean isRefresh, String category, String createTime) {
        if (isRefresh) {
            mRootView.showOrHideSelectView(false);
        }
        // Example: with pageIndex 3 and isRefresh false, the model receives the string "3"; any
        // refresh sends "1" whatever pageIndex holds.
        int pageNumber = isRefresh ? 1 : pageIndex;
        Observable observable = mModel.fetchSmsNetList(pageNumber + "", category, createTime);
        // The second subscribeOn(mainThread) makes the doOnSubscribe callback, which touches the
        // view and the adapter, run on the main thread, while the request itself still subscribes
        // on io.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isRefresh) {
                            mRootView.showLoading();
                            // Load-more stays off while page 1 is being replaced, and doFinally
                            // turns it back on for refreshes only.
                            sendSmsNetAdapter.setEnableLoadMore(false);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after success, error or disposal. mRootView is checked
                        // because it can be null by then.
                        if (mRootView != null && isRefresh) {
                            mRootView.hideLoading();
                            sendSmsNetAdapter.setEnableLoadMore(true);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SmsNetInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SmsNetInfo>> listBaseResponse) {
                        // A response that is not a success changes no list and no empty view; a
                        // load-more is marked failed.
                        if (listBaseResponse.isSuccess()) {
                            // Rows received: a refresh first clears the list, then the rows are
                            // appended and pageIndex advances.
                            if (listBaseResponse.getRows().size() > 0) {
                                if (isRefresh) {
                                    // Set to 1 here and raised to 2 below, so a refresh with rows
                                    // always leaves the next load-more at page 2.
                                    pageIndex = 1;
                                    if (mRootView != null) {
                                        mRootView.refreshFirstPageEmptyView(false);
                                    }
                                    smsNetInfos.clear();
                                }
                                smsNetInfos.addAll(listBaseResponse.getRows());
                                if (isRefresh) {
                                    sendSmsNetAdapter.setNewData(smsNetInfos);
                                } else {
                                    sendSmsNetAdapter.notifyDataSetChanged();
                                }
                                sendSmsNetAdapter.loadMoreComplete();
                                ++pageIndex;
                            } else {
                                // True both for a refresh and for a load-more while pageIndex is
                                // still 1, so either case shows the first-page empty view.
                                if (pageNumber == 1) {
                                    if (mRootView != null) {
                                        mRootView.refreshFirstPageEmptyView(true);
                                    }
                                }
                                // An empty refresh clears the list and sets pageIndex to 2, then
                                // at once issues a load-more for page 2 with the same filters.
                                // Example: page 1 returns 0 rows, the empty view is shown, and
                                // loadRecords(false, ...) requests "2".
                                if (isRefresh) {
                                    pageIndex = 1;
                                    smsNetInfos.clear();
                                    sendSmsNetAdapter.setNewData(smsNetInfos);
                                    sendSmsNetAdapter.loadMoreComplete();
                                    ++pageIndex;
                                    loadRecords(false, category, createTime);
                                } else {
                                    // A load-more with no rows marks the adapter as ended and
                                    // gives the view the fixed no-data message.
                                    sendSmsNetAdapter.loadMoreEnd();
                                    if (mRootView != null) {
                                        mRootView.refreshEmptyView("^_^没有任何数据");
                                    }
                                }
                            }
                        } else if (!isRefresh) {
                            sendSmsNetAdapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Throwable Throwable) {
                        // Only a load-more can be marked failed in the adapter; a refresh has
                        // nothing to retry there.
                        if (!isRefresh) {
                            sendSmsNetAdapter.loadMoreFail();
                        }
                        // The error message goes to the view on any refresh error, but on a
                        // load-more error only when no rows are held yet.
                        if (mRootView != null && (isRefresh || smsNetInfos.isEmpty())) {
                            mRootView.refreshEmptyView("获取数据有误，请稍后重试");
                        }
                    }
                });
    }


    /**
     * The server message is toasted whatever the outcome. Success posts a ValueHolder with code
     * 20005 under the "notice/page" tag. Unlike deleteRecord, this chain has no lifecycle binding
     * and no loading indicator.
     */
    public void withdrawSms(String id) {
        mModel.markSmsRead(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showShort(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20005), "notice/page");
                        }

                    }
                });
    }

    /**
     * On success it reloads from page 1 with the given filters, which resets the list and
     * pageIndex. On failure the server message goes to the view.
     */
    public void deleteRecord(String id, String category, String createTime) {
        Observable observable = mModel.deleteSmsNet(id);
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {

                    }
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 DESTROY 事件同步
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // A full refresh rather than a local removal, so the list shows what
                            // the server now returns.
                            loadRecords(true, category, createTime);
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }


                });
    }
}
