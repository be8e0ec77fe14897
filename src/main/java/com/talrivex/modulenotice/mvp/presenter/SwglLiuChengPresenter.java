/*
 * Loads approval-flow statistics for an item id from NoticeApi, and submits a flow action through
 * the model. loadApprovalInfo chooses a mode from its flags, checked in the order viewAny,
 * isTransfer, then neither. Within each mode, kind picks the endpoint: 1 receive, 2 send, 3
 * petition, and any other value falls back to receive. Results reach the view through
 * initUserListView, or through initZhuanJiaoView in transfer mode. After a successful action,
 * submitFlowAction asks the view to request its data again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeReadModel;
import com.talrivex.modulenotice.contract.SwglFlowView;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglLiuChengInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SwglLiuChengPresenter extends BasePresenter<NoticeReadModel, SwglFlowView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SwglLiuChengPresenter(NoticeReadModel model, SwglFlowView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        // application is nulled here, and loadApprovalInfo uses it to reach the Retrofit service,
        // so that method must not be called after onDestroy.
        application = null;
    }

    @SuppressLint("CheckResult")
    public void loadApprovalInfo(boolean viewAny, boolean isTransfer, final int id, int kind) {
        if (viewAny){
            Observable<BaseResponse<SwglLiuChengInfo>> observable = null;
            if (kind == 1){
                // The service comes from the app component on each call, not from mModel.
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveStatistics("" + id);
            }else if (kind ==2 ){
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getSendStatistics("" + id);

            }else if (kind ==3 ){
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getPetitionStatistics("" + id);

            }else{
                // Any kind other than 1, 2 or 3 (for example 0) uses the receive endpoint.
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveStatistics("" + id);
            }

            // A successful response passes its result to initUserListView; any other response only
            // toasts the server message.
            observable.compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<SwglLiuChengInfo>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<SwglLiuChengInfo> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.initUserListView(baseResponse.getResult());
                                }
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    });
        }else if (isTransfer){
            // In transfer mode only kind 1 issues a request. Its result is a list of
            // DetailsListBean rather than a single SwglLiuChengInfo.
            if (kind == 1){

                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveAuxiliaryStatistics("" + id)
                        .compose(RxUtils.applySchedulers(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SwglLiuChengInfo.DetailsListBean>>>(errorHandler) {
                            @Override
                            public void onNext(@NonNull BaseResponse<List<SwglLiuChengInfo.DetailsListBean>> baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    if (mRootView != null) {
                                        mRootView.initZhuanJiaoView(baseResponse.getResult());
                                    }
                                } else {
                                    ToastUtils.showShort(baseResponse.getMsg());
                                }
                            }
                        });
            }

        } else {
            // With neither flag set, the transmit-statistics endpoints are used, with the same
            // kind mapping and fallback as above.
            Observable< BaseResponse<SwglLiuChengInfo>> observable = null;
            if (kind == 1){
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveTransmitStatistics("" + id);
            }else if (kind ==2 ){
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getSendTransmitStatistics("" + id);

            }else if (kind ==3 ){
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getPetitionTransmitStatistics("" + id);

            }else{
                observable = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(NoticeApi.class).getReceiveTransmitStatistics("" + id);
            }

            observable
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber< BaseResponse<SwglLiuChengInfo>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<SwglLiuChengInfo> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.initUserListView(baseResponse.getResult());
                                }
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * flag goes to markNoticeRead unchanged. A loading indicator is shown on the main thread and
     * hidden in doFinally. The server message is toasted whatever the outcome.
     */
    public void submitFlowAction(String id, int flag) {
        mModel.markNoticeRead(id, flag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showShort(baseResponse.getMsg());
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // On success the view reloads its data rather than being patched
                                // here.
                                mRootView.requestDataAgain();
                            }

                        }
                    }
                });
    }

}
