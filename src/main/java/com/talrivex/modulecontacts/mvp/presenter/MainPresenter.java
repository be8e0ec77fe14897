/*
 * Logs a user in by sending mobile, password and device details through the model. On success it
 * stores the returned phone, agent id, token and user id in AppPrefs and opens ContactsActivity.
 * The view shows a loading indicator for the length of the request.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulecontacts.contract.ActivityView;
import com.talrivex.modulecontacts.contract.ContactConfigModel;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MainPresenter extends BasePresenter<ContactConfigModel, ActivityView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MainPresenter(ContactConfigModel model, ActivityView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void login(String mobile, String password) {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        // push_device_type is sent as the fixed string 3, alongside whatever push token AppPrefs
        // currently holds.
        param.put("push_device_type", "3");
        param.put("push_device_token", AppPrefs.getPushToken());
        // The device string is the manufacturer and the model joined by one space.
        param.put("lastLoginDevice", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        param.put("lastLoginVersion", DeviceUtils.getSDKVersionName());
        // Loading is shown on subscribe and hidden in doFinally after success, error or disposal;
        // the result is bound to the view's lifecycle.
        mModel.saveContactConfig(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess()) {
                            String isFirst = response.getResult().get("is_first");
                            String token = response.getResult().get("token");
                            String userId = response.getResult().get("user_id");
                            Map<String, String> result = response.getResult();
                            // The entered mobile is added to the result map, so all four prefs are
                            // read from one map. agentId is null when the server omits it.
                            result.put("phone", mobile);

                            AppPrefs.setUserPhone(result.get("phone"));
                            AppPrefs.setAgentId(result.get("agentId"));
                            AppPrefs.setUserToken(result.get("token"));
                            AppPrefs.setUserId(result.get("user_id"));

                            // On success the message is shown before the contacts screen opens; on
                            // failure only the message is shown and nothing is stored.
                            MainPresenter.this.mRootView.showMessage(response.getMsg());
                            Intent contactsActivity = new Intent(MainPresenter.this.mRootView.getActivity(), ContactsActivity.class);
                            MainPresenter.this.mRootView.launchActivity(contactsActivity);
                        } else {
                            MainPresenter.this.mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

}
