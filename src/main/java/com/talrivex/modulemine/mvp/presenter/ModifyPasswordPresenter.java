/*
 * Sends a password change for the logged-in user through the model and reports the server's
 * answer. changePassword builds a form from the stored token and the old and new passwords, shows
 * the view's loading state during the request and closes the view only when the server reports
 * success.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.MineBaseView;
import com.talrivex.modulemine.mvp.contract.SimpleRequestModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModifyPasswordPresenter extends BasePresenter<SimpleRequestModel, MineBaseView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public ModifyPasswordPresenter(SimpleRequestModel model, MineBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void changePassword(String oldPassword,String newPassword){
        // The form keys are token, password and newpwd; a missing stored token is put into the map
        // as null.
        Map map = new HashMap<>();
        map.put("token",AppPrefs.getUserToken());
        map.put("password",oldPassword);
        map.put("newpwd",newPassword);
        mModel.postRequest(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) below it,
                    // while the request itself still runs on io.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown for both outcomes; only success closes the
                        // screen via killMyself.
                        ToastUtils.showShort(response.getMsg());
                        if (response.isSuccess()){
                            mRootView.killMyself();
                        }
                    }
                });
    }

}
