/*
 * Backs a screen for adding a duty schedule, calling the AttendanceApi service directly and never
 * using the model. One request reads the holiday calendar for a book id and gives the list to the
 * view. The other sends a list of people and only tells the view that it succeeded. Server
 * failures show the message in a toast. Both requests are dropped when the activity reaches
 * DESTROY.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.DeptEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class XinZengZhiBanBiaoActivityPresenter extends BasePresenter<DeptEmptyView, ZhiBanBiaoView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public XinZengZhiBanBiaoActivityPresenter(DeptEmptyView model, ZhiBanBiaoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Only reads the holiday calendar for bookId; nothing is written by this call.
     */
    public void addWorkSchedule(String bookId) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getHolidayCalendar(bookId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ZhiBanBiao>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ZhiBanBiao>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // A success with no result counts as a failure: the message is shown
                            // and the view is not refreshed.
                            if (listBaseResponse.getResult() != null) {
                                if (mRootView != null) {
                                    mRootView.refreshWorkSchedulingAdd(listBaseResponse.getResult());
                                }
                            } else {
                                ToastUtils.showShort(listBaseResponse.getMsg());
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                });
    }

    /**
     * The raw list is sent as given; its elements must already be in the form postSetPeople
     * expects.
     */
    public void addContacts(List addList) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).postSetPeople(addList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // No data comes back with success, so the view must reload
                                // anything it needs itself.
                                mRootView.refreshWorkSchedulingAddContact();
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                });
    }
}
