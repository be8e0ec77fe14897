/*
 * Loads the current user's error records for a tab, paging by the stored user id into an injected
 * list that an injected adapter shows. A refresh fetches page 1 and rebuilds the list. A load-more
 * fetches pageNumber and appends, and each non-empty page moves pageNumber forward by one. A
 * thrown error writes the exception message into the view's empty area, and an unsuccessful
 * response writes a fixed failure text there.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.UserErrorRecordModel;
import com.talrivex.modulemine.mvp.contract.EmptyStateView2;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SendErrorRecordTabPresenter extends BasePresenter<UserErrorRecordModel, EmptyStateView2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<UserErrorRecord> records;
    @Inject
    SendErrorRecordAdapter adapter;
    /**
     * Starts at 1. Only load-more calls read it, and any successful refresh response resets it.
     */
    private int pageNumber = 1;

    @Inject
    public SendErrorRecordTabPresenter(UserErrorRecordModel model, EmptyStateView2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadErrorRecords(boolean refresh) {

        // A refresh asks for page 1, and anything else asks for pageNumber. For example, after
        // three pages have loaded pageNumber is 4, so the next load-more asks for page 4.
        int pageindex = 1;
        if (!refresh) {
            pageindex = pageNumber;
        }
        mModel.fetchUserErrorRecords(AppPrefs.getUserId(), pageindex + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows loading and blocks load-more. Both are undone in
                    // doFinally, which runs after success, error or disposal.
                    if (refresh) {
                        mRootView.showLoading();
                        adapter.setEnableLoadMore(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null && refresh) {
                        mRootView.hideLoading();
                        adapter.setEnableLoadMore(true);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<UserErrorRecord>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<UserErrorRecord>> t) {
                        // Responses without success fail the load-more footer and show a message.
                        if (!t.isSuccess()) {
                            adapter.loadMoreFail();
                            mRootView.refreshEmptyView("加载失败");
                        } else {
                            if (t.getRows().size() > 0) {
                                if (refresh) {
                                    pageNumber = 1;
                                    records.clear();
                                }
                                // After this, the list is the old rows plus this page on a
                                // load-more, or just this page on a refresh. pageNumber then moves
                                // past the page.
                                records.addAll(t.getRows());
                                if (refresh)
                                    adapter.setNewData(records);
                                else
                                    adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                                pageNumber++;
                            } else {
                                // When a refresh comes back empty, the adapter gets the emptied
                                // list, pageNumber becomes 2, and one load-more for page 2
                                // follows. If that page is empty too, paging ends and the no-data
                                // text is shown.
                                if (refresh) {
                                    pageNumber = 1;
                                    records.clear();
                                    adapter.setNewData(records);
                                    adapter.loadMoreComplete();
                                    pageNumber++;
                                    loadErrorRecords(false);
                                } else {
                                    adapter.loadMoreEnd();
                                    mRootView.refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown failure leaves records and pageNumber unchanged. The footer is
                        // marked as failed, and the exception message goes to the empty view.
                        super.onError(t);
                        adapter.loadMoreFail();
                        mRootView.refreshEmptyView(t.getMessage());
                    }
                });
    }
}
