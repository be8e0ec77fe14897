/*
 * Drives a phone verification page. The page requests an SMS code, checks a code, or logs in with
 * a code. Each path builds a parameter map, calls the model on the io scheduler and delivers
 * results on the main thread, bound to the view's lifecycle. A successful check or login launches
 * LoginSetPwdActivity with the user's details as extras. A failed login picks a dialog by response
 * code. A login/page event bus message can also close the view. The view may already be gone when
 * a result arrives, so every view call is guarded by a null check on mRootView.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.talrivex.modulelogin.contract.LoginSetPwdService;
import com.talrivex.modulelogin.contract.LoginVerifyView;
import com.talrivex.modulelogin.mvp.ui.activity.LoginSetPwdActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginVerifyPresenter extends BasePresenter<LoginSetPwdService, LoginVerifyView> {

    /**
     * Package-private so LoginVerifyPresenterInjector can assign them after construction; they are
     * separate from any fields of the same role in BasePresenter, and errorHandler is the one read
     * here, by the two ErrorHandleSubscriber calls.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public LoginVerifyPresenter(LoginSetPwdService model, LoginVerifyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the presenter drops its reference to the error
        // handler.
        super.onDestroy();
        this.errorHandler = null;
    }
    /**
     * Event bus callback run on the main thread for events posted with the tag login/page.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "login/page")
    public void receiveEventLogin(ValueHolder valueHolder){
        // Only a ValueHolder whose code equals 40000 closes the view; any other code is ignored.
        if(valueHolder.code==40000){
            if(mRootView != null){
                mRootView.killMyself();
            }
        }
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String phoneNumber) {
        // Only the mobile number is sent; the map is passed to ZwtUtils.signParams after that
        // entry is in place and before the request is made.
        Map<String,String > paramsMap=new HashMap<>();
        paramsMap.put("mobile",phoneNumber);
        ZwtUtils.signParams(paramsMap);
        mModel
                .verifyPasswordCode(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse value) {
                        // Shows the server message for every response, whether or not it reports
                        // success.
                        ToastUtils.showShort(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the exception message to the view, which may be null for
                        // exceptions created without one.
                        if (mRootView != null) {
                            mRootView.getVerifyCodeError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 校验验证码，成功后进入设置密码页
     */
    public void checkVerifyCode(String phoneNumber,String verifyCode,final String userToken,final String userId,final String userName,final String imgUrl,final String agentId) {
        // Sends the mobile number and the entered code; the user fields are not sent and are only
        // forwarded to the next page on success.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("mobile",phoneNumber);
        paramsMap.put("code",verifyCode);
        mModel
                .resetPassword(paramsMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if(mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // isSuccess() decides between opening the set-password page and showing
                        // the server message as a toast.
                        if(baseResponse.isSuccess()){
                            if(mRootView != null){
                                // The activity comes from the view, so this runs only while
                                // mRootView is set; the six extras carry the phone and the
                                // caller's user data unchanged.
                                Intent intent=new Intent(mRootView.getActivity(), LoginSetPwdActivity.class);
                                intent.putExtra("phone",phoneNumber);
                                intent.putExtra("userToken",userToken);
                                intent.putExtra("userId",userId);
                                intent.putExtra("userName",userName);
                                intent.putExtra("imgUrl",imgUrl);
                                intent.putExtra("agentId",agentId);
                                mRootView.launchActivity(intent);
                            }
                        }else{
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void loginByCode(String phoneNumber, final String pwd){
        // Parameter map for code login: the SMS code goes under "code", the push device type is
        // the fixed string "3", and the stored push token is read from AppPrefs when the call is
        // made.
        Map<String,String> map=new HashMap<>();
        map.put("mobile",phoneNumber);
        map.put("code",pwd);
        map.put("push_device_type", "3");
        map.put("push_device_token", AppPrefs.getPushToken());
        // Device label is manufacturer and model joined by one space, e.g. "Acme" and "X1" give
        // "Acme X1".
        map.put("lastLoginDevice", DeviceUtils.getManufacturer()+" "+DeviceUtils.getModel());
        map.put("lastLoginVersion", DeviceUtils.getSDKVersionName());
        mModel
                .submitPassword(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if(mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String,String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String,String>> response) {
                        if(response.isSuccess()){
                            // All values are read from the result map by key; a key absent from
                            // the response yields null for that extra.
                            String isFirst = response.getResult().get("is_first");
                            String userToken = response.getResult().get("token");
                            String userId = response.getResult().get("user_id");
                            String userName=response.getResult().get("UserName");
                            String imgUrl = response.getResult().get("ImgUrl");
                            String agentId = response.getResult().get("agentId");
                            // The auth key is saved before the view check, so it is stored even
                            // when the view is already gone.
                            AppPrefs.setAuthKey(response.getResult().get("authKey"));
                            if(mRootView != null){
                                Intent intent = new Intent(mRootView.getActivity(), LoginSetPwdActivity.class);
                                intent.putExtra("phone",phoneNumber);
                                intent.putExtra("userToken",userToken);
                                intent.putExtra("userId",userId);
                                intent.putExtra("userName",userName);
                                intent.putExtra("imgUrl",imgUrl);
                                intent.putExtra("agentId",agentId);
                                // Expects is_first to be present; the skip option shows unless it
                                // equals "true" ignoring case, e.g. "TRUE" gives false and "false"
                                // gives true.
                                intent.putExtra("isShowSkip", !isFirst.equalsIgnoreCase("true"));
                                mRootView.launchActivity(intent);
                            }
                        }else{
                            // The response code is compared as a string: "504" opens the
                            // change-device dialog with the phone number and "502" opens the
                            // no-phone dialog.
                            if(response.getCode().equals("504")){
                                if(mRootView != null){
                                    mRootView.showChangeDeviceDialog(response.getMsg(),phoneNumber);
                                }
                            }else if(response.getCode().equals("502")){
                                if(mRootView != null){
                                    mRootView.showNotHavePhoneDialog(response.getMsg());
                                }
                            }else if(mRootView != null){
                                mRootView.showErrorMsgDialog(response.getMsg());
                            }
                        }
                    }
                });
    }
}
