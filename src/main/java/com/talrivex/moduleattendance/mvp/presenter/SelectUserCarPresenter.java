/*
 * Fetches the vehicle status list for a govId straight from the AttendanceApi Retrofit service and
 * hands it to the view. The model is never used. The view always receives a list, which is empty
 * if the response is unsuccessful or has no result. Loading is shown on subscribe and hidden in
 * doFinally. The request is bound to the view's lifecycle.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.LicenseDetailModel;
import com.talrivex.moduleattendance.contract.VehicleListView;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectUserCarPresenter extends BasePresenter<LicenseDetailModel, VehicleListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SelectUserCarPresenter(LicenseDetailModel model, VehicleListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 加载车辆列表
     */
    public void loadUserCars(String govId) {
        // The service is looked up through application on every call, so this must run before
        // onDestroy clears that field. The literal arguments 1 and 2 are sent as they are.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(AttendanceApi.class).getVechicleInfoStatusList(govId, 1, 2)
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
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VechicleInfoBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<VechicleInfoBean>> vehiceListBaseResponse) {
                        // A fresh list on each response means the view never gets null and never
                        // shares a list with an earlier call.
                        List<VechicleInfoBean> list = new ArrayList<>();
                        if (vehiceListBaseResponse.isSuccess()){
                            if(vehiceListBaseResponse.getResult()!=null && vehiceListBaseResponse.getResult().size()>0){
                                list.addAll(vehiceListBaseResponse.getResult());
                            }
                        }
                        if (mRootView != null) {
                            // A failed request and an empty success both reach the view as an
                            // empty list, so the view cannot tell them apart.
                            mRootView.refreshCarViewNew(list);
                        }
                    }
                });
    }
}
