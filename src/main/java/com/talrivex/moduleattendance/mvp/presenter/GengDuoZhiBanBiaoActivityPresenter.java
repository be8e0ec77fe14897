/*
 * Loads a list of ZhiBanBiaoTongXunLu entries for a govId from the AttendanceApi service and
 * passes it to the view, showing loading while the request runs. The request runs on io and
 * reports on the main thread. It is bound to the view lifecycle, and stream errors go to
 * errorHandler.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTongXunLu;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The generic slots are used as declared: ZhiBanBiaoEmptyView fills the model position and
 * ZhiBanBiaoTongXunLuView the view position.
 */
public class GengDuoZhiBanBiaoActivityPresenter extends BasePresenter<ZhiBanBiaoEmptyView, ZhiBanBiaoTongXunLuView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public GengDuoZhiBanBiaoActivityPresenter(ZhiBanBiaoEmptyView model, ZhiBanBiaoTongXunLuView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then both references are dropped.
        this.errorHandler = null;
        this.application = null;
    }

    public void loadGovList(String govId) {
        // subscribeOn(io) runs the request on io, and the later subscribeOn(mainThread) makes the
        // showLoading call in doOnSubscribe happen on the main thread.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getWorkSchedulingGovList(govId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiaoTongXunLu>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<ZhiBanBiaoTongXunLu>> response) {
                        // A successful response with a null result shows the response message
                        // instead of refreshing. An empty but non-null list is still passed to the
                        // view.
                        if (response.isSuccess()) {
                            if (response.getResult() != null) {
                                if (mRootView != null) {
                                    mRootView.refreshWorkSchedulingGovList(response.getResult());
                                }
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
