/*
 * Loads the user's recharge records one page at a time for a selected month, and submits new
 * recharges. Results go into an injected list that an injected adapter shows. One params map is
 * built in the constructor and holds the fixed govId; each load then overwrites its page and
 * months values. loadRecords picks the page from pageNumber, which each non-empty response moves
 * forward. submitRecharge reloads from page 1 after a successful submit. Calls on the view are
 * skipped when it is null, and each request is bound to the view's lifecycle.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.RechargeRecordModel2;
import com.talrivex.modulemine.mvp.contract.TimeFilterView;
import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordModel2, TimeFilterView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RechargerRecordeAdapter adapter;
    @Inject
    List<RechargeItemBean> records;
    /**
     * This is the next page a plain load-more asks for. It starts at 1, and any refresh or filter
     * response resets it to 1 before moving it forward.
     */
    private int pageNumber = 1;
    private Map<String, String> params;

    @Inject
    public RechargeRecordPresenter(RechargeRecordModel2 model, TimeFilterView rootView) {
        super(model, rootView);
        if (params == null)
            params = new HashMap<>();
        // govId is read only once, here, so if the current book id changes later, this presenter's
        // requests do not pick it up.
        params.put("govId", AppPrefs.getCurBookId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void submitRecharge(Map<String, String> map) {

        // The request runs on the io scheduler. doOnSubscribe follows the later subscribeOn, so
        // the loading view is shown on the main thread. doFinally hides it after success, error or
        // disposal.
        mModel.submitRecharge(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        // 刷新记录
                        if (response.isSuccess()) {
                            // Passing refresh and filter both true asks for page 1 and replaces
                            // the whole list with the new result.
                            loadRecords(true, true);
                        }
                    }
                });
    }


    public void loadRecords(boolean refresh, boolean filter) {
        // Only a refresh closes the selection view. Load-more and filter calls leave it as it is.
        if (refresh && mRootView != null) {
            mRootView.showOrHideSelectView(false);
        }
        // Refresh or filter asks for page 1. Only a plain load-more, with both flags false, asks
        // for pageNumber. For example, after pages 1 and 2 have loaded, pageNumber is 3, so page 3
        // is requested.
        int pageindex = 1;
        if (!refresh) {
            if (filter)
                pageindex = 1;
            else
                pageindex = pageNumber;
        }
        // params is shared across calls and changed in place, so the page and months from the last
        // call stay in the map until the next call overwrites them.
        params.put("page", pageindex + "");
        if (mRootView != null) {
            params.put("months", mRootView.getSelectedTimeString());
        } else {
            // When there is no view, the month falls back to the current date, formatted with this
            // pattern.
            String currentMonth = TimeUtils.date2String(Calendar.getInstance().getTime(), "YYYYMM");
            params.put("months", currentMonth);
        }

        mModel.getRechargeRecords(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows loading and turns load-more off, so the adapter cannot
                    // start a page request while page 1 is loading. A filter-only call with
                    // refresh false shows no loading.
                    if (refresh) {
                        if (mRootView != null)
                            mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && refresh) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<RechargeItemBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<RechargeItemBean>> response) {
                        // When rows arrive, the list is cleared only on refresh or filter and then
                        // extended. pageNumber then moves one past the page just loaded.
                        if (response.getRows().size() > 0) {
                            if (mRootView != null)
                                mRootView.refreshEmptyView(null);
                            if (refresh || filter) {
                                pageNumber = 1;
                                records.clear();
                            }
                            records.addAll(response.getRows());
                            if (refresh || filter)
                                adapter.setNewData(records);
                            else
                                adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                            pageNumber++;
                        } else {
                            // An empty first page still clears the list and sets pageNumber to 2,
                            // then makes one plain load-more for page 2 with the same months. The
                            // no-data text is shown only if that follow-up is empty too.
                            if (refresh || filter) {
                                pageNumber = 1;
                                records.clear();
                                adapter.setNewData(records);
                                adapter.loadMoreComplete();
                                pageNumber++;
                                loadRecords(false, false);
                            } else {
                                // An empty load-more page ends paging in the adapter and puts the
                                // no-data text in the view's empty area.
                                adapter.loadMoreEnd();
                                if (mRootView != null) {
                                    mRootView.refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared error handler runs, the footer is marked as failed.
                        // pageNumber is not changed, so the next plain load-more asks for the same
                        // page again.
                        adapter.loadMoreFail();
                    }
                });
    }
}
