/*
 * Runs the main login screen. login first checks the phone through the model, then either resolves
 * the area with empty user data (no password) or logs in with the password. resolveAreaAndLogin
 * goes straight to openVerifyPage when a token is known. Otherwise it downloads the area list,
 * saves it to preferences and Realm, picks the global base URL for RetrofitUrlManager, and then
 * verifies the account before opening LoginVerifyActivity. A returning password login instead
 * posts a 40000 "login/page" event; this class's own handler saves the user to AppPrefs, posts
 * 40001, and on that launches the next screen. Server codes "504" and "502" open dedicated
 * dialogs.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulelogin.contract.LoginView;
import com.talrivex.modulelogin.contract.RegisterService;
import com.talrivex.modulelogin.mvp.ui.activity.LoginVerifyActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.ServerArea;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<RegisterService, LoginView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    RxPermissions mRxPermissions;

    public LoginPresenter(RegisterService model, LoginView rootView) {
        super(model, rootView);
    }

    /**
     * Receives 40000 events from this class and from LoginSetPwdPresenter; the payload must be a
     * string map with keys phone, agentId, token, user_id, UserName and ImgUrl.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login/page")
    public void loginPageEvent(ValueHolder valueHolder) {
        switch (valueHolder.code) {
            case 40000:
                // Unchecked cast: the payload must be a Map<String, String>; a missing key stores
                // null in the preference.
                Map<String, String> map = (Map<String, String>) valueHolder.payload;
                AppPrefs.setUserPhone(map.get("phone"));
                AppPrefs.setAgentId(map.get("agentId"));
                AppPrefs.setUserToken(map.get("token"));
                AppPrefs.setUserId(map.get("user_id"));
                AppPrefs.setUserName(map.get("UserName"));
                AppPrefs.setUserImg(map.get("ImgUrl"));

                // Posting 40001 back on the same tag makes this method run again and take the
                // launch branch, so the next screen opens only after the preferences are saved.
                EventBus.getDefault().post(new ValueHolder(40001), "login/page");
                break;
            case 40001:
                if (mRootView != null) {
                    mRootView.launchActivity();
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
     * 验证手机号
     */
    public void login(String phoneNum, String password) {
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (TextUtils.isEmpty(password)) {
                                // Empty token and user fields make resolveAreaAndLogin fetch the
                                // area list before verifying.
                                resolveAreaAndLogin(phoneNum, "", "", "", "", "");
                            } else {
                                loginWithPassword(phoneNum, password);
                            }
                        } else {
                            // "504" opens the change-device dialog with the phone; any other
                            // failure shows a plain error dialog.
                            if (baseResponse.getCode().equals("504")) {
                                if (mRootView != null) {
                                    mRootView.showChangeDeviceDialog(baseResponse.getMsg(), phoneNum);
                                }
                            } else if (mRootView != null) {
                                mRootView.showErrorMsgDialog(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 密码登录
     */
    private void loginWithPassword(final String userPhone, final String password) {
        // The same push and device fields as the code login, with the password in place of the
        // code.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", userPhone);
        params.put("password", password);
        params.put("push_device_type", "3");
        params.put("push_device_token", AppPrefs.getPushToken());
        params.put("lastLoginDevice", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        params.put("lastLoginVersion", DeviceUtils.getSDKVersionName());

        mModel.register(params)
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
                            String userName = response.getResult().get("UserName");
                            String imgUrl = response.getResult().get("ImgUrl");
                            String agentId = response.getResult().get("agentId");
                            // The authKey is saved before branching, so it is stored for
                            // first-time and returning users alike.
                            AppPrefs.setAuthKey(response.getResult().get("authKey"));

                            // is_first equal to "true" in any case sends the returned token on to
                            // resolution, which then skips the area fetch; any other value posts
                            // the result as a 40000 event.
                            if (isFirst.equalsIgnoreCase("true")) {
                                resolveAreaAndLogin(userPhone, token, user_id, userName, imgUrl, agentId);
                            } else {
                                ValueHolder valueHolder = new ValueHolder();
                                valueHolder.code = 40000;
                                Map<String, String> result = response.getResult();
                                // The server's result map is changed in place to add "phone",
                                // because the 40000 handler reads that key.
                                result.put("phone", userPhone);
                                valueHolder.payload = result;
                                EventBus.getDefault().post(valueHolder, "login/page");
                            }
                        } else {
                            // "504" means the device changed, "502" means the phone is not
                            // registered, and any other code gets the generic error dialog.
                            if (response.getCode().equals("504")) {
                                if (mRootView != null) {
                                    mRootView.showChangeDeviceDialog(response.getMsg(), userPhone);
                                }
                            } else if (response.getCode().equals("502")) {
                                if (mRootView != null) {
                                    mRootView.showNotHavePhoneDialog(response.getMsg());
                                }
                            } else if (mRootView != null) {
                                mRootView.showErrorMsgDialog(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 设置全局管理url
     */
    public void resolveAreaAndLogin(String phone, String token, String userId, String userName, String imgUrl, String agentId) {
        if (!TextUtils.isEmpty(token)) {
            openVerifyPage(phone, token, userId, userName, imgUrl, agentId);
        } else {
            // The "#url_ignore" marker tells RetrofitUrlManager to leave this URL's host
            // unchanged, so the global domain set below does not redirect the area request.
            mModel.getDeviceList(AppPrefs.getAreaUrl() + "/v2/Login/GetArea#url_ignore", phone)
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
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(mErrorHandler) {
                        @Override
                        public void onNext(@NonNull BaseResponse<List<Map<String, Object>>> listBaseResponse) {
                            // A null list is treated as empty, because the loop and the branches
                            // below read it directly.
                            List<Map<String, Object>> result = listBaseResponse.getResult();
                            if (result == null) {
                                // A null result is treated as an empty list, so it reaches the
                                // unauthorized branch below.
                                result = Collections.emptyList();
                            }
                            // The list is cached as JSON; an empty list is stored as "[]".
                            AppPrefs.setAreaList(GsonUtils.toJson(result));

                            // Old ServerArea rows are deleted and replaced in one transaction; if
                            // the loop throws before commit, finally cancels the transaction, and
                            // the instance is always closed.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            boolean lyUrlExist = false;
                            try {
                            realm.where(ServerArea.class).findAll().deleteAllFromRealm();
                            for (Map<String, Object> item : result) {
                                String serviceArea = (String) item.get("AreaKey");
                                String serviceProtocol = (String) item.get("Protocol");
                                String serviceHost = (String) item.get("Host");
                                String serviceName = (String) item.get("AreaName");
                                String serviceUrl = serviceProtocol + "://" + serviceHost;
                                // Gson parses JSON numbers in an Object map as Double, so Sort is
                                // cast to Double and truncated, e.g. 3.0 gives 3.
                                int serviceSort = ((Double) item.get("Sort")).intValue();
                                ServerArea area = new ServerArea(serviceArea, serviceProtocol, serviceHost, serviceName, serviceUrl);
                                area.setSort(serviceSort);
                                realm.insertOrUpdate(area);
                                // Records whether an area with key "LY" is present; this decides
                                // which base URL is chosen below.
                                if ("LY".equals(serviceArea)) {
                                    lyUrlExist = true;
                                }
                            }
                            realm.commitTransaction();
                            } finally {
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }

                            // 默认设置第一个servicehost
                            if ((!lyUrlExist && !result.isEmpty()) || result.size() == 1) {
                                // The first entry in list order is used; Sort plays no part in
                                // this choice.
                                Map<String, Object> area = result.get(0);
                                String serverUrl = area.get("Protocol") + "://" + area.get("Host");
                                AppPrefs.setServiceUrlAndPort(serverUrl);
                                RetrofitUrlManager.getInstance().setGlobalDomain(serverUrl);

                            } else if (result.isEmpty()) {
                                // 未被授权
                                String serviceTel = AppPrefs.get400Tel();
                                // The BaseResponse only carries the message, which embeds the
                                // phone and adds the get400Tel number only when one is stored.
                                BaseResponse baseResponse = new BaseResponse();
                                baseResponse.setSuccess(false);
                                baseResponse.setCode("502");
                                baseResponse.setMsg("登录失败，您的手机号" + phone + "未被授权，或贵单位尚未开通政务通"
                                        + (TextUtils.isEmpty(serviceTel) ? "" : ",请联系" + serviceTel + "开通试用!"));
                                if (mRootView != null) {
                                    mRootView.showNotHavePhoneDialog(baseResponse.getMsg());
                                }
                                // Returning here skips openVerifyPage, so an unauthorized phone
                                // ends the flow at the dialog.
                                return;
                            } else {
                                // The area server's own URL becomes the global domain for later
                                // requests.
                                AppPrefs.setServiceUrlAndPort(AppPrefs.getAreaUrl());
                                RetrofitUrlManager.getInstance().setGlobalDomain(AppPrefs.getAreaUrl());
                            }

                            // Verification runs for every outcome above except an empty area
                            // list.
                            openVerifyPage(phone, token, userId, userName, imgUrl, agentId);
                        }
                    });
        }

    }

    /**
     * Checks the account with a signed mobile parameter. On success it opens LoginVerifyActivity
     * with the user fields as extras, which are empty strings on the passwordless path; on failure
     * it shows an error dialog. No loading indicator is shown.
     */
    public void openVerifyPage(String phone, String token, String userId,
                               String userName, String imgUrl, String agentId) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        ZwtUtils.signParams(params);

        mModel.checkAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse integerBaseResponse) {
                        if (integerBaseResponse.isSuccess()) {
                            if (mRootView != null) {
                                Intent intent = new Intent(mRootView.getActivity(), LoginVerifyActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("userToken", token);
                                intent.putExtra("userId", userId);
                                intent.putExtra("userName", userName);
                                intent.putExtra("imgUrl", imgUrl);
                                intent.putExtra("agentId", agentId);
                                mRootView.launchActivity(intent);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsgDialog(integerBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }
}
