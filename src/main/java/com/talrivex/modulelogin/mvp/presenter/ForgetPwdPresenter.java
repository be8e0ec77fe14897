/*
 * Drives a verification-code login for a ForgetPwdView. requestVerifyCode asks the model to send
 * an SMS code and reports either success or an error to the view. checkDevice sends a signed
 * mobile parameter and marks the device as checked on success. verifyCode logs in with the code
 * plus push and device details, then opens LoginSetPwdActivity with the returned user data. Each
 * request runs on the io scheduler, delivers results on the main thread, is bound to the view's
 * lifecycle, and routes failures through mErrorHandler; a "login/page" event with code 40000
 * closes the view.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulelogin.contract.ForgetPwdView;
import com.talrivex.modulelogin.contract.LoginService;
import com.talrivex.modulelogin.mvp.ui.activity.LoginSetPwdActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ForgetPwdPresenter extends BasePresenter<LoginService, ForgetPwdView> {
    /**
     * Passed to every ErrorHandleSubscriber below to handle request failures, and cleared in
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ForgetPwdPresenter(LoginService model, ForgetPwdView rootView) {
        super(model, rootView);
    }

    /**
     * Shares the "login/page" tag that LoginSetPwdPresenter posts to; code 40000 means login
     * finished, so this screen closes, and every other code is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    void loginPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 40000:
                if (mRootView != null) {
                    mRootView.killMyself();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /**
     * 发送验证码
     */
    public void requestVerifyCode(final String phoneNum) {
        // The first subscribeOn(io) decides where the request runs, while the later
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading
        // touches the view there.
        mModel.sendSmsCode(phoneNum)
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
                            if (mRootView != null) {
                                mRootView.toGetVerifyCode(phoneNum);
                            }
                        } else {
                            // A "504" code is passed to the view as the isNoPhone flag so it can
                            // tell that case apart from other failures.
                            boolean isNoPhone = integerBaseResponse.getCode().equals("504");
                            if (mRootView != null) {
                                mRootView.getVerifyCodeError(integerBaseResponse.getMsg(), isNoPhone, phoneNum);
                            }
                        }
                    }
                });
    }

    /**
     * 验证设备信息
     */
    public void checkDevice(final String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The map is signed after it is filled, so any key added later would not be covered; this
        // request shows no loading indicator.
        ZwtUtils.signParams(params);

        mModel.verifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse integerBaseResponse) {
                        if (integerBaseResponse.isSuccess()) {
                            // On success the server's message is toasted before the view is told
                            // the device is checked.
                            ToastUtils.showShort(integerBaseResponse.getMsg());

                            if (mRootView != null) {
                                mRootView.setAlreadyCheckDevice();
                            }
                        } else {
                            if (mRootView != null) {
                                // Failure reuses the verify-code error callback with isNoPhone
                                // false and an empty phone.
                                mRootView.getVerifyCodeError(integerBaseResponse.getMsg(), false, "");
                            }
                        }
                    }
                });
    }

    /**
     * 去验证码登录
     */
    public void verifyCode(String phone, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", verifyCode);
        // The device type is fixed at "3"; lastLoginDevice joins manufacturer and model with a
        // space, e.g. "M" and "X1" give "M X1".
        params.put("push_device_type", "3");
        params.put("push_device_token", AppPrefs.getPushToken());
        params.put("lastLoginDevice", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        params.put("lastLoginVersion", DeviceUtils.getSDKVersionName());

        mModel.login(params)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess()) {
                            String isFirst = response.getResult().get("is_first");
                            String token = response.getResult().get("token");
                            String user_id = response.getResult().get("user_id");
                            String agentId = response.getResult().get("agentId");
                            if (mRootView != null) {
                                Intent intent = new Intent(mRootView.getActivity(), LoginSetPwdActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("userToken", token);
                                intent.putExtra("userId", user_id);
                                intent.putExtra("userName", response.getResult().get("UserName"));
                                intent.putExtra("imgUrl", response.getResult().get("ImgUrl"));
                                intent.putExtra("agentId", agentId);
                                // isShowSkip is true unless is_first equals "true" ignoring case,
                                // e.g. "TRUE" gives false and "false" gives true.
                                intent.putExtra("isShowSkip", !isFirst.equalsIgnoreCase("true"));
                                mRootView.launchActivity(intent);
                            }
                        } else {
                            // Failure only shows a toast; the view gets no callback.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
