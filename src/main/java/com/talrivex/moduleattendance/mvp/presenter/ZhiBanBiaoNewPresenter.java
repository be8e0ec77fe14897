/*
 * Fetches and saves shift schedule lists for a ScheduleListView. queryWorkDayList calls
 * AttendanceApi.getWorkSchedulingWorkDayList directly, and addWorkSchedule saves a ZhiBanBiaoAdd
 * through ZhiBanSaveModel. Both deliver the returned List<ZhiBanBiao> to
 * refreshWorkSchedulingWorkDayList. Requests run on an io thread, loading is shown and hidden on
 * the main thread, and failures go to the injected RxErrorHandler. Only addWorkSchedule is bound
 * to the view's lifecycle.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ScheduleListView;
import com.talrivex.moduleattendance.contract.ZhiBanSaveModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoAdd;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//班次排班
public class ZhiBanBiaoNewPresenter extends BasePresenter<ZhiBanSaveModel, ScheduleListView> {
    /**
     * Not set by the constructor; onDestroy clears errorHandler and application but leaves
     * imageLoader and appManager.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ZhiBanBiaoNewPresenter(ZhiBanSaveModel model, ScheduleListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void queryWorkDayList(String type, String govId, int page, String month) {
        // Requires application to still be set, since it is the context used to look up the
        // Retrofit service for AttendanceApi.
        AttendanceApi apiService = ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class);
        // The io subscribeOn sits nearest the source and decides where the request runs. The
        // following subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the
        // main thread.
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
                // The view is refreshed only when the response succeeded, carries a non-null
                // result and the view is still attached. A failed response or a null result shows
                // the server message as a toast instead.
                if (zhiBanBiaoBaseResponse.isSuccess()) {
                    if (zhiBanBiaoBaseResponse.getResult() != null) {
                        if (mRootView != null) {
                            mRootView.refreshWorkSchedulingWorkDayList(zhiBanBiaoBaseResponse.getResult());
                        }
                    } else {
                        ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                    }
                } else {
                    ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Saves one new schedule entry through the model; on success the returned result is passed to
     * the view as it is.
     */
    public void addWorkSchedule(ZhiBanBiaoAdd zhiBanBiaoAdd) {
        mModel.saveZhiBanBiao(zhiBanBiaoAdd)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiao>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ZhiBanBiao>> zhiBanBiaoBaseResponse) {
                        // On failure the server message is toasted; on success with a detached
                        // view nothing happens.
                        if (zhiBanBiaoBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshWorkSchedulingWorkDayList(zhiBanBiaoBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                        }
                    }
                });
    }

}
