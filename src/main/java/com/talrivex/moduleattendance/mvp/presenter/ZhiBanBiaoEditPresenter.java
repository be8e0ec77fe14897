/*
 * Loads and saves work-schedule day lists for an editing screen and reports results to its
 * ZhiBanListView. queryWorkDayList calls AttendanceApi directly, while updateWorkSchedule goes
 * through ZhiBanModel. Both run the request on an io thread, bind to the view's lifecycle and send
 * errors to the injected RxErrorHandler. A successful update closes the screen and posts an
 * "attendance/page" event on the default EventBus.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.ZhiBanListView;
import com.talrivex.moduleattendance.contract.ZhiBanModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

//班次编辑页面
public class ZhiBanBiaoEditPresenter extends BasePresenter<ZhiBanModel, ZhiBanListView> {
    /**
     * Not set by the constructor, so all four are null while it runs; onDestroy sets errorHandler
     * and application back to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ZhiBanBiaoEditPresenter(ZhiBanModel model, ZhiBanListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void queryWorkDayList(String type, String govId, int page, String month) {
        // Requires application to be injected and not yet cleared by onDestroy, since it is the
        // context used to reach the repository manager.
        AttendanceApi apiService = ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class);
        // The io subscribeOn sits nearest the source and decides where the request runs. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        apiService.getWorkSchedulingWorkDayList_New(type, govId, page, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may already be detached when the stream ends, hence the null check
                    // before hiding loading.
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiaoNew>>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<List<ZhiBanBiaoNew>> zhiBanBiaoBaseResponse) {
                // A failed response and a successful one with a null result both end only in a
                // toast of the server message; the list is refreshed only when a result exists.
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

    /**
     * Sends the edited map with type, govId, month and page through the model. On success it
     * refreshes the list, confirms the change, finishes the view and notifies other screens.
     */
    public void updateWorkSchedule(Map<String, Object>  map, String type, String govId, String month, int page) {
        mModel.getZhiBanBiaoNewList(map, type, govId, month, page)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiaoNew>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ZhiBanBiaoNew>> zhiBanBiaoBaseResponse) {
                        if (zhiBanBiaoBaseResponse.isSuccess()) {
                            // All success handling, including the EventBus post, is skipped when
                            // the view is gone, so "attendance/page" listeners hear of the change
                            // only while this screen is attached.
                            if (mRootView != null) {
                                mRootView.refreshWorkSchedulingWorkDayList(zhiBanBiaoBaseResponse.getResult());
                                ToastUtils.showShort("修改成功");
                                mRootView.killMyself();
                                // Posts a ValueHolder carrying 90005 to subscribers of the
                                // "attendance/page" tag.
                                EventBus.getDefault().post(new ValueHolder(90005),
                                        "attendance/page");

                            }
                        } else {
                            ToastUtils.showShort(zhiBanBiaoBaseResponse.getMsg());
                        }
                    }
                });
    }
}
