/*
 * Calls the AttendanceApi service directly for a subordinate-unit screen; the model is never used.
 * One request reads a relation list for a book id and the other sends a duty-schedule update map.
 * Both pass the server result to the view. Both show the server message in a toast when the
 * response fails or has a null result. Both are dropped when the activity reaches DESTROY, and
 * both show loading while they run.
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
import com.talrivex.moduleattendance.mvp.ui.activity.contract.GovEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.TongXunLu;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class XiaJiTongXunLuActivityPresenter extends BasePresenter<GovEmptyView, TongXunLuView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public XiaJiTongXunLuActivityPresenter(GovEmptyView model, TongXunLuView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void loadSubordinateContacts(String bookId) {
        // The service is looked up from application on every call, so this must not run after
        // onDestroy.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getDeptGovRelationallist(bookId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TongXunLu>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TongXunLu>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // A success with a null result is treated like a failure: the view
                            // gets nothing and the message is shown.
                            if (listBaseResponse.getResult() != null) {
                                if (mRootView != null) {
                                    mRootView.refreshDeptGovRelationallist(listBaseResponse.getResult());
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
     * The map is sent unchanged, so the caller must supply every field the update needs.
     */
    public void loadSubordinateSchedule(Map<String, Object> updateWScheduling) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).subordinateUnitWorkSchedulingUpdate(updateWScheduling)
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
                        //更新值班
                        if (listBaseResponse.isSuccess()) {
                            // The response is a raw BaseResponse, so whatever object comes back is
                            // handed to the view untyped.
                            if (listBaseResponse.getResult() != null) {
                                if (mRootView != null) {
                                    mRootView.refreshSubordinateUnitWorkSchedulingUpdate(listBaseResponse.getResult());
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
}
