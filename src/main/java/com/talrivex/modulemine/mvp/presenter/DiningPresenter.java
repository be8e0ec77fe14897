/*
 * Loads dining consumption records for the given query parameters and shows them in a list.
 * loadDiningRecords asks the model for the records. It shows a loading indicator while the request
 * runs and hides it when the stream ends, whether the request completed or failed. A successful
 * reply replaces the contents of diningRecords in place and tells diningAdapter to redraw. An
 * empty reply also clears the list and shows the empty-state text. Failures go to mErrorHandler
 * through ErrorHandleSubscriber.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.DiningRecordListModel;
import com.talrivex.modulemine.mvp.contract.EmptyStateView;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DiningPresenter extends BasePresenter<DiningRecordListModel, EmptyStateView> {

    /**
     * onNext refills this list in place and then redraws it through diningAdapter. Neither the
     * list nor the adapter is created here, so both must be set before a reply arrives.
     */
    List<DiningConsumeRecord> diningRecords;
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    DiningConsumeRecordAdapter diningAdapter;

    public DiningPresenter(DiningRecordListModel model, EmptyStateView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadDiningRecords(Map<String, String> params) {
        mModel.getDiningRecordList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The second subscribeOn sits nearer the subscriber, so this callback runs on
                    // the main thread. The first subscribeOn still puts the network call on an io
                    // thread.
                    if (mRootView != null) {
                        ((EmptyStateView) mRootView).showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        ((EmptyStateView) mRootView).hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DiningConsumeRecord>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<DiningConsumeRecord>> response) {
                        // A reply that is not a success changes nothing: the list keeps its old
                        // rows and no message is shown.
                        if (response.isSuccess()) {
                            if (!response.getRows().isEmpty()) {
                                DiningPresenter.this.diningRecords.clear();
                                DiningPresenter.this.diningRecords.addAll(response.getRows());
                                DiningPresenter.this.diningAdapter.notifyDataSetChanged();
                            } else {
                                DiningPresenter.this.diningRecords.clear();
                                DiningPresenter.this.diningAdapter.notifyDataSetChanged();

                                if (mRootView != null) {
                                    ((EmptyStateView) mRootView).refreshEmptyView("^_^没有任何数据");
                                }
                            }
                        }
                    }

                });
    }
}
