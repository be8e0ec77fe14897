/*
 * Fetches a URL string for a govId through the model and passes it to the view. The request runs
 * on io, its result is observed on the main thread, and it is bound to the view's lifecycle. A
 * successful response refreshes the view; a failed one shows the server message as a toast.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.moduleattendance.contract.PhotoModel;
import com.talrivex.moduleattendance.contract.TotalUrlView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class QingJiaListPresenter extends BasePresenter<PhotoModel, TotalUrlView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    public QingJiaListPresenter(PhotoModel model, TotalUrlView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The error handler is dropped after the base cleanup, because any later
        // ErrorHandleSubscriber creation here would receive null.
        this.errorHandler = null;
    }

    public void fetchTotalUrl(String govId) {
        mModel.getTotalUrl(govId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        // The view is refreshed only while it still exists, but the failure toast
                        // is shown even when the view is gone.
                        if (stringBaseResponse.isSuccess()) {
                            if(mRootView!=null) {
                                mRootView.refreshTotalUrl(stringBaseResponse.getResult());
                            }
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }
}
