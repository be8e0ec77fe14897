/*
 * Backs a driver-license detail screen. It loads the user's license info, loads attachment data
 * for a license id, saves edits, and requests permissions before photo selection. The three
 * network methods share one pattern: work runs on io, loading is shown on subscribe and hidden in
 * doFinally, results arrive on the main thread, the chain is disposed at DESTROY, and server
 * failures are shown as a toast. A successful save shows a toast, posts ValueHolder(90008) on
 * "attendance/page" and closes the view. Each permission outcome dismisses the PermissionPopup
 * instance.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.LicenseModel;
import com.talrivex.moduleattendance.contract.LicenseView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class DriverLicenseDetailPresenter extends BasePresenter<LicenseModel, LicenseView> {
    /**
     * Used by every network subscriber here and passed to PermissionUtil for permission-request
     * errors. Cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Passed to PermissionUtil as the object that performs the runtime permission request.
     */
    RxPermissions rxPermissions;

    public DriverLicenseDetailPresenter(LicenseModel model, LicenseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Only errorHandler is cleared; the other fields stay set.
        super.onDestroy();
        this.errorHandler = null;
    }


    public void loadLicenseStatus(String licenseId, String attachKey) {
        // With a single subscribeOn placed before doOnSubscribe, the loading callback runs on the
        // thread that calls loadLicenseStatus, not on io.
        mModel.getLicenseStatus(licenseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {//请求开始时展示loading
                    if (mRootView != null)
                        mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {//在请求完成后都要走的流程
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // attachKey is returned to the view unchanged with the result, so the
                            // view can tell which request this response answers.
                            mRootView.refreshAttachList(response.getResult(), attachKey);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


    public void loadMyLicenseInfo() {
        // Follows the same chain as loadLicenseStatus. Only the license data differs, and it is
        // handed to refreshLicenseData.
        mModel.getMyLicenseInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {//请求开始时展示loading
                    if (mRootView != null)
                        mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {//在请求完成后都要走的流程
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyLicenseInfo>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<MyLicenseInfo> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshLicenseData(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }


    public void saveLicense(Map<String, String> params) {
        // The params map is sent unchanged to updateDrivingLicense. Threading, loading and
        // disposal follow the same pattern as the load methods.
        mModel.updateDrivingLicense(params).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {//请求开始时展示loading
            if (mRootView != null)
                mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {//在请求完成后都要走的流程
            if (mRootView != null)
                mRootView.hideLoading();
        }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        // On success it shows a toast, posts ValueHolder(90008) so subscribers of
                        // "attendance/page" can react, then closes the view. On failure it only
                        // shows the server message.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("编辑成功");
                            EventBus.getDefault().post(new ValueHolder(90008), "attendance/page");
                            if (mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * target and allowMulti are not used for the request itself. They are handed to selectPhoto
     * only when PermissionUtil reports success.
     */
    public void requestPhotoPermission(String target, boolean allowMulti, String... permissions) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (mRootView != null) {
                    mRootView.selectPhoto(allowMulti, target);
                }
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> denyList) {
                // Both denial callbacks act the same way: a toast and dismissing the popup, with
                // no photo selection.
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }
        }, rxPermissions, errorHandler, permissions);
    }
}
