/*
 * Runs a vehicle-use application screen. It loads the vehicle list and the approver list for a
 * govId and submits the filled-in form, each through a one-shot RxJava request whose results reach
 * CarView on the main thread. Vehicle and submit requests go directly to the AttendanceApi
 * Retrofit service obtained through application, while approvers come through CarApprovalModel.
 * The vehicle and submit chains are disposed at the activity's DESTROY event, and the approver
 * chain uses bindToLifecycle. A successful submit shows a toast, posts a ValueHolder on
 * "attendance/page" and closes the view.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.CarApprovalModel;
import com.talrivex.moduleattendance.contract.CarView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 用车申请
 */
public class ApplyUseCarPresenter extends BasePresenter<CarApprovalModel, CarView> {
    /**
     * Handed to each ErrorHandleSubscriber below, so request errors go to it; set to null in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * submitUseCar and loadCarList use it to obtain the Retrofit service; set to null in
     * onDestroy.
     */
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    public ApplyUseCarPresenter(CarApprovalModel model, CarView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped so the destroyed presenter
        // stops holding them.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }


    public void submitUseCar(Map<String, Object> params) {
        // As in the other presenters, subscribeOn(io) nearest the source runs the request on io.
        // The later subscribeOn(mainThread) makes doOnSubscribe show loading on the main thread,
        // and observeOn(mainThread) delivers the response there.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .submitVehicleManager(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or DESTROY disposal, so loading is hidden in each
                    // case.
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success it shows a toast, posts ValueHolder(90001) on
                        // "attendance/page" and closes the view. On failure it only shows the
                        // server message.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("提交成功");
                            EventBus.getDefault().post(new ValueHolder(90001), "attendance/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


    public void loadCarList(String govId) {
        // Uses the same thread and loading layout as submitUseCar, ending at DESTROY.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class)
                .getVehiceInfoList(govId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxLifecycleUtils.<BaseResponse<List<CarInfo>>>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarInfo>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<CarInfo>> response) {
                        // The list starts empty, so refreshCarView never receives null. For
                        // example, a failed response or a null or empty result passes zero items,
                        // while a success with three cars passes a new list holding those three.
                        List<CarInfo> list = new ArrayList<>();
                        if (response.isSuccess()) {
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                list.addAll(response.getResult());
                            }
                        }
                        if (mRootView != null) {
                            mRootView.refreshCarView(list);
                        }
                    }
                });
    }


    /**
     * 加载用车审批人列表
     */
    public void loadApprovalList(String govId) {
        // Shows no loading indicator and uses bindToLifecycle instead of a fixed DESTROY event,
        // unlike the two Retrofit calls above.
        mModel.getCarApprovals(govId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseResponse<List<CarApproval>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarApproval>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CarApproval>> response) {
                        // The approver list is passed to the view as returned, without a null
                        // check. A failed response only shows the server message.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshApprovalList(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
