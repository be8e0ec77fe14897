/*
 * Drives a leave-detail screen. loadDetail fetches one record through the AttendanceApi Retrofit
 * service and caches it in detailInfo, and the view reads it back through getDetailInfo once
 * refreshDetailView is called. approve and submitLeave send a decision or a new submission. On
 * success they toast, post a ValueHolder on the "attendance/page" EventBus tag and close the view;
 * on failure they toast the server message. loadUserLabels fetches a user list through the model
 * for the view. Every request runs on the io scheduler, delivers on the main thread and hides the
 * loading view when the stream ends.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.QingjiaDetailView;
import com.talrivex.moduleattendance.contract.QingjiaInfoModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaDetailInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class QingjiaDetailPresenter extends BasePresenter<QingjiaInfoModel, QingjiaDetailView> {
    /**
     * Passed to each ErrorHandleSubscriber in this presenter, which sends stream errors here
     * instead of to onNext.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Context from which loadDetail and approve obtain the app component and its repository
     * manager to build the AttendanceApi service.
     */
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Last detail loaded. It is null before the first response and after any unsuccessful one,
     * because onNext clears it before checking success.
     */
    QingjiaDetailInfo detailInfo;

    public QingjiaDetailPresenter(QingjiaInfoModel presentModel, QingjiaDetailView view) {
        super(presentModel, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler and application references once the base presenter has torn down.
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    public void loadDetail(long qingjiaId) {
        // subscribeOn(io) is nearest the source, so the request runs on io. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread. doFinally fires on completion, error or disposal, and bindToLifecycle disposes
        // the stream when the view's lifecycle ends.
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getLeaveDetails(qingjiaId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if(mRootView!= null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QingjiaDetailInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QingjiaDetailInfo> infoBaseResponse) {
                        // Cleared first, so an unsuccessful response makes the view render with
                        // null rather than the previous record. The view is refreshed in both
                        // cases and reads the value through getDetailInfo.
                        detailInfo = null;
                        if (infoBaseResponse.isSuccess()) {
                            detailInfo = infoBaseResponse.getResult();
                        }
                        mRootView.refreshDetailView();
                    }

                });
    }

    /**
     * Returns the cached detail, or null until a successful loadDetail response has arrived.
     */
    public QingjiaDetailInfo getDetailInfo() {
        return detailInfo;
    }

    /**
     * Passes qingjiaId, remark and status to transitLeave unchanged. This stream is not bound to
     * the view lifecycle, so onNext checks mRootView before closing it.
     */
    public void approve(long qingjiaId, String remark, int status) {
        ArmsUtils.obtainAppComponentFromContext(mApplication).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .transitLeave(qingjiaId, remark, status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if(mRootView!= null){
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse infoBaseResponse) {
                        if (infoBaseResponse.isSuccess()) {
                            ToastUtils.showShort("审批成功");
                            // Code 90002 marks an approval. submitLeave posts 90001 on the same
                            // tag, so receivers can tell the two events apart.
                            EventBus.getDefault().post(new ValueHolder(90002),"attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        }else{
                            ToastUtils.showShort(infoBaseResponse.getMsg());
                        }
                    }

                });
    }


    /**
     * Fetches through the model rather than AttendanceApi directly and passes both ids on
     * unchanged. A successful result list goes to refreshUserLabelMulti as returned; a failure
     * only toasts the server message.
     */
    public void loadUserLabels(String govId, String leaveId) {
        mModel.getUserInfoList(govId, leaveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<QingjiaUserInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<QingjiaUserInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshUserLabelMulti(listBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the params map to the model as given. On success it toasts, posts code 90001 on
     * "attendance/page" and closes the view. On failure it toasts the server message and leaves
     * the view open.
     */
    public void submitLeave(Map<String, Object> params) {
        mModel.submitApproval(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            ToastUtils.showShort("提交成功");
                            EventBus.getDefault().post(new ValueHolder(90001),"attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }

                        } else {
                            ToastUtils.showShort( listBaseResponse.getMsg());
                        }
                    }
                });
    }
}
