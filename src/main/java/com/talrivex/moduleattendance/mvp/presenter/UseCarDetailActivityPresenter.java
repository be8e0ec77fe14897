/*
 * Loads one vehicle-use application for the current book id and keeps it in detailInfo; after
 * refreshDetailView the view reads it through getDetailInfo. It also sends an approval decision.
 * On success that shows a toast, posts an event under the "attendance/page" tag and closes the
 * view. On failure it shows the server message. Neither chain uses a lifecycle compose, unlike the
 * other presenters here.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.contract.RecordDetailView;
import com.talrivex.moduleattendance.contract.VehicleModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class UseCarDetailActivityPresenter extends BasePresenter<VehicleModel, RecordDetailView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Stays null until a response arrives, and is null again after an unsuccessful one.
     */
    UseCarDetailInfo detailInfo;

    @Inject
    public UseCarDetailActivityPresenter(VehicleModel model, RecordDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Read by the view after refreshDetailView; null means the last load failed or has not
     * finished.
     */
    public UseCarDetailInfo getDetailInfo() {
        return detailInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 加载详情数据
     */
    public void loadDetail(long id) {
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getVehiceManagerDetails(AppPrefs.getCurBookId(), id)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UseCarDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UseCarDetailInfo> detialBaseResponse) {
                        // Cleared first so an unsuccessful reload cannot leave the previous record
                        // showing.
                        detailInfo = null;
                        if (detialBaseResponse.isSuccess()) {
                            detailInfo = detialBaseResponse.getResult();
                        }
                        if (mRootView != null) {
                            mRootView.refreshDetailView();
                        }
                    }
                });
    }


    /**
     * 审核车辆申请
     */

    public void approveCarApplication(long id, String remark, int status, String approvalVehicleId,String userId) {
        // The keys are the request's field names. Type is always 1 here, and the token comes from
        // AppPrefs rather than from the caller.
        Map<String, Object> curMap = new HashMap<>();
        curMap.put("token", AppPrefs.getUserToken());
        curMap.put("Id", id);
        curMap.put("Type", 1);
        curMap.put("UserId", userId);
        curMap.put("Status", status);
        curMap.put("Remark", remark);//备注
        curMap.put("ApprovalVehicleId", approvalVehicleId);

        // The service comes from application, so the call must happen before onDestroy clears it.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).operateCar(curMap)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showShort("审批成功");
                            // The ValueHolder carrying 90002 is posted before the view closes, so
                            // listeners on the "attendance/page" tag learn of the approval.
                            EventBus.getDefault().post(new ValueHolder(90002), "attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            // On failure the view stays open, so the user can change the decision
                            // and send it again.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
