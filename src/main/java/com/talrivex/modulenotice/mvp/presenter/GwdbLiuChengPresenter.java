/*
 * Presenter for a paper's flow screen. fetchFlowInfo loads flow statistics for a paper and hands
 * them to the view's initUserListView. submitFlow sends the paper id through the model's
 * deleteNoticeItem and asks the view to reload on success. fetchFlowInfo skips the model and calls
 * the NoticeApi Retrofit service, which it obtains from the application component. Both methods
 * report server-side failures as a toast carrying the response message.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.NoticeDeleteModel;
import com.talrivex.modulenotice.contract.GwdbFlowView;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbLiuChengInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GwdbLiuChengPresenter extends BasePresenter<NoticeDeleteModel, GwdbFlowView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public GwdbLiuChengPresenter(NoticeDeleteModel model, GwdbFlowView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fetchFlowInfo reads mApplication to reach the API service, so it can only be used before
        // onDestroy clears that field here.
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * isTongbu picks the endpoint: true calls getPaperStatistics and false calls
     * getPaperTransmitStatistics. Both take the numeric id as a string, so 42 is sent as "42", and
     * both deliver the same GwdbLiuChengInfo result type.
     */
    public void fetchFlowInfo(boolean isTongbu, int paperId) {
        if (isTongbu) {
            ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(NoticeApi.class)
                    .getPaperStatistics(paperId + "")
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<GwdbLiuChengInfo>>(mErrorHandler) {
                        @Override
                        public void onNext(final BaseResponse<GwdbLiuChengInfo> response) {
                            // On success the result goes to the view only if it is still attached.
                            // A failed response shows only the server message.
                            if (response.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.initUserListView(response.getResult());
                                }
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    });
        } else {
            ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(NoticeApi.class)
                    .getPaperTransmitStatistics(paperId + "")
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<GwdbLiuChengInfo>>(mErrorHandler) {
                        @Override
                        public void onNext(final BaseResponse<GwdbLiuChengInfo> response) {
                            // Same handling as the other branch, so the view cannot tell which
                            // endpoint produced the data.
                            if (response.isSuccess()) {
                                if (mRootView != null) {
                                    mRootView.initUserListView(response.getResult());
                                }
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    });
        }
    }

    public void submitFlow(String paperId) {
        // The request goes through the model's deleteNoticeItem with the paper id exactly as
        // given. The network call runs on the io scheduler, and the result is observed on the main
        // thread.
        mModel.deleteNoticeItem(paperId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(final BaseResponse result) {
                        // The server message is shown for both success and failure. Only a success
                        // triggers requestDataAgain, so that the view reloads its data.
                        ToastUtils.showShort(result.getMsg());
                        if (result.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.requestDataAgain();
                            }
                        }
                    }
                });
    }
}
