/*
 * Drives a leave-request screen. It submits a request with its image paths through the model,
 * fetches the leave duration between two dates from the attendance API, and loads a user list for
 * a govId. Each result is pushed into the QingjiaView. Every call is a one-shot RxJava chain whose
 * work runs on the io scheduler and whose results arrive on the main thread, with stream errors
 * routed to errorHandler through ErrorHandleSubscriber. A successful submit shows a toast, posts a
 * ValueHolder on the "attendance/page" EventBus tag and closes the view.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.QingjiaModel;
import com.talrivex.moduleattendance.contract.QingjiaView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ApplyQingjiaPresenter extends BasePresenter<QingjiaModel, QingjiaView> {
    /**
     * Passed to every ErrorHandleSubscriber in this class, so stream errors from all three
     * requests are handled by it; set to null in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * loadLeaveDuration uses it to reach the app component's repository manager and the Retrofit
     * service; set to null in onDestroy.
     */
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;


    public ApplyQingjiaPresenter(QingjiaModel model, QingjiaView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Then the two references are dropped, so a destroyed
        // presenter no longer holds the handler or the application.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }


    public void submitQingjia(Map<String, Object> params, ArrayList<String> imagePaths) {
        // The two subscribeOn calls split the threads. The nearer subscribeOn(io) runs the upload
        // on io, and the later subscribeOn(mainThread) makes doOnSubscribe call showLoading on the
        // main thread. Removing either one changes which thread touches the view or the network.
        mModel.submitQingjia(params, imagePaths)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator shown in
                    // doOnSubscribe is hidden in each case.
                    if (mRootView != null)
                        mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.<BaseResponse>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success it shows a toast, posts ValueHolder(90001) to subscribers of
                        // "attendance/page", then closes the view. A failed response only shows
                        // the server message, and the form stays open for another try.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("提交成功");
                            EventBus.getDefault().post(new ValueHolder(90001), "attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


    public void loadLeaveDuration(String startDate, String endDate, String govId) {
        // This goes straight to the AttendanceApi Retrofit service instead of the model, so it
        // depends on application being non-null. Scheduling is delegated to
        // RxUtils.applySchedulers with the view.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getLeaveDuration(startDate, endDate, govId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // A non-success response is ignored without a toast, so the duration
                        // display keeps whatever it showed before.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshTimeLongView(response.getResult());
                            }
                        }
                    }
                });
    }


    public void loadQingjiaUsers(String govId) {
        // Unlike submitQingjia, this shows no loading indicator when it starts, but doFinally
        // still calls hideLoading when the request ends.
        mModel.getQingjiaUsers(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.<BaseResponse<List<QingjiaUserInfo>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<QingjiaUserInfo>>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<List<QingjiaUserInfo>> response) {
                        // The result list goes to the view as returned, with no null or empty
                        // check here.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshUserLabelWithMulti(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


}
