/*
 * Sets a password after a code login. setPassword sends the password and token through the model's
 * changeDevice call, and on success completeLogin posts a 40000 "login/page" event with the user
 * data and closes the view. LoginPresenter's handler for that event stores the data in
 * preferences, and ForgetPwdPresenter's handler closes its own screen. A failed request only shows
 * a toast.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulelogin.contract.ChangeDeviceService;
import com.talrivex.modulelogin.contract.LoginSetPwdView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class LoginSetPwdPresenter extends BasePresenter<ChangeDeviceService, LoginSetPwdView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LoginSetPwdPresenter(ChangeDeviceService model, LoginSetPwdView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /**
     * Only the password and token are sent; the other arguments are used only on success, when
     * they are passed on to completeLogin.
     */
    public void setPassword(final String password, final String phone, final String token,
                            final String userId, final String userName, final String imgUrl,
                            final String agentId) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("token", token);

        mModel.changeDevice(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse integerBaseResponse) {
                        if (integerBaseResponse.isSuccess()) {
                            // The user data is forwarded unchanged, so the stored profile comes
                            // from the caller's arguments and not from the response.
                            completeLogin(phone, token, userId, userName, imgUrl, agentId);
                        } else {
                            ToastUtils.showShort(integerBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The map keys must match what LoginPresenter.loginPageEvent reads; renaming one stores null
     * for that preference. It is public, so it can be called without setting a password.
     */
    public void completeLogin(String phone, String token, String userId, String userName, String imgUrl, String agentId) {
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.code = 40000;
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("agentId", agentId);
        map.put("token", token);
        map.put("user_id", userId);
        map.put("UserName", userName);
        map.put("ImgUrl", imgUrl);
        valueHolder.payload = map;
        // Every subscriber on the "login/page" tag receives this event, so it both saves the login
        // and closes the code-login screen.
        EventBus.getDefault().post(valueHolder, "login/page");

        if (mRootView != null) {
            mRootView.killMyself();
        }
    }

}
