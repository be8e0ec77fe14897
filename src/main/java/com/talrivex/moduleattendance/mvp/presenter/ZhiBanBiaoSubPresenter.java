/*
 * Loads a schedule day list for a WorkDayView through AttendanceApi.getWorkSchedulingWorkDayList
 * and passes the List<ZhiBanBiao> result to the view's refreshWorkSchedulingWorkDayList. The
 * request runs on an io thread, loading is shown and hidden on the main thread, and errors go to
 * the injected RxErrorHandler. querySubWorkDayList depends on errorHandler and application, which
 * onDestroy sets to null.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ScanResultModel;
import com.talrivex.moduleattendance.contract.WorkDayView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ZhiBanBiaoSubPresenter extends BasePresenter<ScanResultModel, WorkDayView> {
    /**
     * Not set by the constructor, so they are null until something assigns them after
     * construction.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ZhiBanBiaoSubPresenter(ScanResultModel model, WorkDayView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void querySubWorkDayList(String type, String govId, int page, String month) {
        // Needs application to still be set, since it is the context used to obtain AttendanceApi.
        AttendanceApi apiService = ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class);
        // The first subscribeOn picks the io thread for the request; the second makes showLoading
        // in doOnSubscribe run on the main thread.
        apiService.getWorkSchedulingWorkDayList(type, govId, page, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiao>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<ZhiBanBiao>> zhiBanBiaoBaseResponse) {
                // Returns before touching the view or showing any toast once the view is gone, so
                // a late response is dropped silently.
                if (mRootView == null) return;
                // With the view attached, a failed response or a null result shows the server
                // message as a toast instead of refreshing the list.
                if (zhiBanBiaoBaseResponse.isSuccess()) {
                    if (zhiBanBiaoBaseResponse.getResult() != null) {
                        mRootView.refreshWorkSchedulingWorkDayList(zhiBanBiaoBaseResponse.getResult());
                    } else {
                        ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                    }
                } else {
                    ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                }
            }
        });
    }
}
