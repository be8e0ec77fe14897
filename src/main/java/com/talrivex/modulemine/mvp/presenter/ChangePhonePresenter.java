/*
 * Drives changing the user's mobile number: sendVerifyCode asks the model to send a code, and
 * changePhone submits the token, the new number and the code. Requests run on the IO scheduler,
 * deliver results on the main thread, are bound to the view's lifecycle and report through
 * VerifyCodeView. A successful change stores the number, posts an EventBus event and closes the
 * screen.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.MineRequestModel;
import com.talrivex.modulemine.mvp.contract.VerifyCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ChangePhonePresenter extends BasePresenter<MineRequestModel, VerifyCodeView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ChangePhonePresenter(MineRequestModel model, VerifyCodeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void sendVerifyCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The toast always shows the server message; only a failed response is also reported to
        // the view.
        mModel.submitForm(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
                if (!baseResponse.isSuccess() && mRootView != null) {
                    mRootView.getVerifyCodeResultError(baseResponse.getMsg());
                }
            }

            // Overrides the error path without calling super, so a failure reaches the view as its
            // message instead of going through the error handler.
            @Override
            public void onError(Throwable t) {
                if (mRootView != null) {
                    mRootView.getVerifyCodeResultError(t.getMessage());
                }
            }
        });
    }

    public void changePhone(final String mobile, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getUserToken());
        params.put("newMobile", mobile);
        params.put("verifyCode", code);
        // The first subscribeOn moves the network call to IO, while the later subscribeOn(main)
        // makes doOnSubscribe, and therefore showLoading, run on the main thread.
        mModel.submitFormAlt(params).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (mRootView != null) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .doFinally(() -> {
                                             // doFinally runs on success, error or disposal, so
                                             // the loading indicator is hidden however the request
                                             // ends.
                                             if (mRootView != null) {
                                                 mRootView.hideLoading();
                                             }
                                         })
                                         .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
                // The number is saved before the event is posted, so a listener reading AppPrefs
                // sees the new value. mobile is final because this anonymous subscriber captures
                // it.
                if (baseResponse.isSuccess()) {
                    AppPrefs.setUserPhone(mobile);
                    EventBus.getDefault().post(new ValueHolder(30002), "mine/page");
                    if (mRootView != null) {
                        mRootView.killMyself();
                    }
                }
            }
        });
    }

}
