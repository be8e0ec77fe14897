/*
 * Fetches one page of ZhiBanBiao work-scheduling entries and hands them to the view.
 * queryWorkScheduling reaches AttendanceApi through the app component obtained from the injected
 * application, so application must be injected first and the call must not follow onDestroy.
 * Loading is shown on subscribe and hidden in doFinally, and the stream is disposed when the
 * fragment view is destroyed. Request failures go to the injected errorHandler through
 * ErrorHandleSubscriber.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoDetailModelContract;
import com.talrivex.moduleattendance.mvp.contract.ZhiBanBiaoTongXunLuSubView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ZhiBanBiaoTongXunLuSubPresenter extends BasePresenter<ZhiBanBiaoDetailModelContract, ZhiBanBiaoTongXunLuSubView> {
    /**
     * These fields are set by the members injector after construction, which is why they are
     * package-private.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ZhiBanBiaoTongXunLuSubPresenter(ZhiBanBiaoDetailModelContract model, ZhiBanBiaoTongXunLuSubView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. Once errorHandler and application are cleared,
        // queryWorkScheduling must not be called again.
        this.errorHandler = null;
        this.application = null;
    }


    public void queryWorkScheduling(String type,
                                    String govId,
                                    int page,
                                    String month) {
        // type, govId, page and month go unchanged into getWorkSchedulingWorkDayList.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)

                .getWorkSchedulingWorkDayList(type, govId, page, month)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) placed below
                    // doOnSubscribe decides where subscription reaches it. The earlier
                    // subscribeOn(io) still runs the request itself.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, including disposal when the view is
                    // destroyed, so the view is checked for null first.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiao>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ZhiBanBiao>> listBaseResponse) {
                        // Only a successful response with a non-null result reaches the view, and
                        // an empty list is passed on too. A failure flag or a null result shows
                        // the response message as a toast instead.
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getResult() != null) {
                                mRootView.refreshWorkSchedulingWorkDayList(listBaseResponse.getResult());
                            } else {
                                ToastUtils.showShort(listBaseResponse.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }

                    }
                });

    }


}
