/*
 * Submits a batch of mobile numbers to be added as contacts. addContacts sends the list through
 * the model on an IO thread and handles the reply on the main thread until the activity is
 * destroyed. A successful response tells the view to refresh its add-contact state, and an
 * unsuccessful one shows the response message as a short toast.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactBatchModel;
import com.talrivex.modulecontacts.contract.WorkSchedulingView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 新增通讯录批量添加
 */

public class SelectContact4Presenter extends BasePresenter<ContactBatchModel, WorkSchedulingView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SelectContact4Presenter(ContactBatchModel model, WorkSchedulingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 通讯录批量添加
     */
    public void addContacts(List mobileList) {
        // Transport errors go to the error handler, while a reply whose isSuccess is false arrives
        // normally in onNext and is handled there.
        mModel.submitContactBatch(mobileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshWorkSchedulingAddContact();
                            }
                        } else {
                            // The toast does not need the view, so it is shown even when the view
                            // has detached.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
