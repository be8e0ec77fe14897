/*
 * Loads experience-report info for the current user and lists its questions. loadInfo sends the
 * token, shows a loading view until the request ends, and binds the request to the view's
 * lifecycle. On success the questions list is refilled in place and the adapter redrawn; otherwise
 * the server's message is shown as a toast.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.zwtcontacts.contract.MainHeadView;
import com.talrivex.zwtcontacts.contract.ReportResultContract;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportResultPresenter extends BasePresenter<ReportResultContract.Model, MainHeadView> {
    RxErrorHandler errorHandler;
    AppManager activityStack;
    Application application;
    ImageLoader imageLoader;

    /**
     * Filled only by loadInfo and cleared before each refill, so an earlier result is replaced
     * instead of appended to.
     */
    List<ReportInfo.QuestionListBean> questions;
    ReportResultAdapter adapter;

    public ReportResultPresenter(ReportResultContract.Model model, MainHeadView rootView) {
        super(model, rootView);
    }

    public void loadInfo() {
        Map<String, String> body = new HashMap<>();
        body.put("token", AppPrefs.getUserToken());
        // The request runs on io, while the later subscribeOn(mainThread) puts the doOnSubscribe
        // callback, and so showLoading, on the main thread.
        mModel.loadReportInfo(body).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //切换到主线程
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ReportInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ReportInfo> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            questions.clear();
                            questions.addAll(baseResponse.getResult().getQuestionList());
                            adapter.notifyDataSetChanged();
                            // The header shows the report version only when there is at least one
                            // question; an empty list leaves the header as it was.
                            if (questions.size() > 0 && mRootView != null) {
                                mRootView.refreshHeadView(baseResponse.getResult().getVersion());
                            }
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the error handler is dropped; questions and the adapter stay referenced.
        this.errorHandler = null;
    }
}
