/*
 * Sends one action through the model with an error code and content, shows the view's loading
 * indicator while the request runs, and toasts the outcome.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ContactActionModel;
import com.talrivex.modulecontacts.contract.ContactPlaceholderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactTabPresenter extends BasePresenter<ContactActionModel, ContactPlaceholderView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ContactTabPresenter(ContactActionModel model, ContactPlaceholderView view) {
        super(model, view);
    }

    /**
     * Clears the injected error handler after base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Loading is shown on subscribe and hidden in doFinally, which runs on success, error or
     * disposal. The lifecycle binding drops the result once the view is gone.
     */
    public void submitRequest(String errorCode, String content) {
        mModel.performContactAction(errorCode, content).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mRootView != null) mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mRootView != null) mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("成功");
                } else {
                    // A failed response toasts the server message, or 发生错误 when that message is
                    // empty.
                    ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "发生错误" : response.getMsg());
                }
            }
        });
    }

}
