/*
 * Drives a driver-licence screen through LicenseActionModel. loadLicense fetches the licence info
 * for refreshLicense, and loadAttachments fetches an attachment string for refreshAttachList.
 * submitLicense sends a value through removeAttachment and reloads the attachments on success, and
 * deleteLicense deletes the licence and closes the screen on success. Each of the four calls shows
 * and hides the loading state, reports errors through errorHandler, and is disposed at
 * ActivityEvent.DESTROY. A response whose isSuccess is false shows its message as a toast.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.moduleattendance.contract.AttachmentView;
import com.talrivex.moduleattendance.contract.LicenseActionModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MyDriverLicensePresenter extends BasePresenter<LicenseActionModel, AttachmentView> {
    /**
     * All four requests share this handler; onDestroy sets it to null after the base teardown.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyDriverLicensePresenter(LicenseActionModel model, AttachmentView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * value goes to removeAttachment as it is. The follow-up loadAttachments call starts a second
     * request, so the loading state is shown and hidden twice.
     */
    public void submitLicense(String value) {
        mModel.removeAttachment(value)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> value) {
                        // On success the view is updated by reloading the attachments; the Object
                        // result of this response is ignored.
                        if(value.isSuccess()){
                            loadAttachments();
                        }else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests deleteLicense. Only a success response closes the screen through killMyself.
     */
    public void deleteLicense() {
        // The MyLicenseInfo result of this response is never read.
        mModel.deleteLicense()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyLicenseInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<MyLicenseInfo> value) {
                        // The success toast and the ValueHolder(90008) event on tag
                        // "attendance/page" go out for every response, before isSuccess is
                        // checked.
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new ValueHolder(90008),"attendance/page");
                        // Only the closing of the screen depends on success. On failure, the
                        // server message appears as a second toast after the success text.
                        if(value.isSuccess()){
                            if(mRootView!=null) {
                                mRootView.killMyself();
                            }
                        }else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });
    }

    public void loadLicense() {
        mModel.getLicenseInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyLicenseInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<MyLicenseInfo> value) {
                        if(value.isSuccess()){
                            if(mRootView!=null) {
                                // The MyLicenseInfo from getResult is passed to the view without
                                // any checks.
                                mRootView.refreshLicense(value.getResult());
                            }
                        }else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });
    }

    public void loadAttachments() {

        // Attachments come from cancelLicense, and the result is typed Object, so its runtime type
        // depends on how Gson parsed the reply. Gson parses a JSON object into a LinkedTreeMap
        // when the target type is Object, which is why the check below looks for that class.
        mModel.cancelLicense()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> value) {
                        if(value.isSuccess()){
                            // A map result carries no attachment string
                            if(value.getResult() instanceof LinkedTreeMap) {
                                if(mRootView!=null) {
                                    mRootView.refreshAttachList("");
                                }
                            }else {
                                if(mRootView!=null) {
                                    // Any result that is not a map is cast to String. A null
                                    // result passes the cast and reaches refreshAttachList as
                                    // null.
                                    mRootView.refreshAttachList((String) value.getResult());
                                }
                            }
                        }else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });
    }
}
