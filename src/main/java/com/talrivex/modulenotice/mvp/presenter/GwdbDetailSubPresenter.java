/*
 * Presenter that sends an instruction change for a file and reports the result to the selection
 * view. updateInstruction posts params through the model's fetchSearchKeys, shows loading on the
 * main thread while the call runs on io, and binds the stream to the view lifecycle. On success it
 * toasts and hands the view the instruction value from params with the stage and isCompentent flag
 * the caller passed; on failure it toasts the server message.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.contract.NoticeSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GwdbDetailSubPresenter extends BasePresenter<NoticeSearchModel, FileCirculatedSelectView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public GwdbDetailSubPresenter(NoticeSearchModel model, FileCirculatedSelectView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only errorHandler is released here; appManager keeps its reference.
        this.errorHandler = null;
    }

    /**
     * params is captured by the callback, so the instruction value is read from the map when the
     * response arrives, not when the call is made; a missing key gives null.
     */
    public void updateInstruction(Map<String,String> params,int stage,boolean isCompentent) {
        mModel.fetchSearchKeys(params)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("修改成功");
                            // The view may be gone by the time the response arrives, so
                            // updateFileStatus is only called on a live view.
                            if (mRootView!=null){
                                mRootView.updateFileStatus(params.get("instruction"),stage,isCompentent);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
