/*
 * Runs the network calls and permission dialogs behind the mine page. It fetches the user's work
 * state and its option list, the service phone number, dynamic link lists and the app version
 * check, then passes successful results to the view or stores them in AppPrefs. Some requests go
 * through the model; others go through a MineApiService taken from the app component via the
 * application field, so that field must be set first. Request errors go to the shared errorHandler
 * through ErrorHandleSubscriber. checkUpdate also calls loadMobile and, on success,
 * showUpdateDialog, and bindUser reloads the work state once an update succeeds.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemine.mvp.contract.DynamicUrlModel;
import com.talrivex.modulemine.mvp.contract.DynamicUrlView;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;
import com.talrivex.modulemine.mvp.ui.activity.AboutAppActivity;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;
import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MinePresenter extends BasePresenter<DynamicUrlModel, DynamicUrlView> {
    /**
     * The constructor does not set these package-visible fields; errorHandler, application and
     * rxPermissions are read by the request and permission methods, so they have to be assigned
     * before those run.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;

    List<FuncModuleInfo> funcModuleInfos;
    FuncModuleAdapter funcModuleAdapter;

    /**
     * Time in milliseconds of the last call that checkUpdate accepted; starting at 0 lets the
     * first call pass the 500 ms check.
     */
    private long lastClickTime = 0;

    public MinePresenter(DynamicUrlModel model, DynamicUrlView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, any method that reads errorHandler or application gets null.
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Asks for the online work state of an area and user and gives the result map to the view. It
     * sends nothing when areaId is empty or no user token is stored. Errors still reach
     * errorHandler.
     */
    public void loadWorkState(String areaId, String userId) {
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(application)
                .repositoryManager()
                .obtainRetrofitService(MineApiService.class)
                .getJobOnline(areaId,userId)
                .compose(RxUtils.applySilentSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {
                        // A non-success response is dropped with no feedback, and the null check
                        // covers a view that detached before the answer arrived.
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.refreshUserWorkState(response.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the dynamic URL config only to store its "mobile" value as the service phone in
     * AppPrefs; the view is never called. No lifecycle binding is applied to this request.
     */
    public void loadMobile() {
        mModel.getDynamicUrlConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, Object>> response) {

                        if (response.isSuccess()) {
                            // The cast expects "mobile" to be a String; if the key is missing,
                            // null is stored.
                            AppPrefs.set400Tel((String) response.getResult().get("mobile"));
                        }
                    }
                });
    }

    /**
     * Loads the selectable work states for the view; unlike loadWorkState it has no area or token
     * precondition.
     */
    public void loadWorkStateList() {
        ArmsUtils.obtainAppComponentFromContext(application)
                .repositoryManager()
                .obtainRetrofitService(MineApiService.class)
                .getJobOnlineItems()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Map<String, Object>>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Map<String, Object>>> response) {
                        if (response.isSuccess()) {
                            if (mRootView!=null) {
                                mRootView.refreshWorkStateListView(response.getResult());
                            }
                        }
                    }
                });
    }

    public boolean hasUnreadItems() {
        // True only when a stored agent id parses to a positive integer: "12" gives true and "0"
        // gives false. A non-numeric id makes Integer.valueOf throw NumberFormatException.
        return !TextUtils.isEmpty(AppPrefs.getAgentId()) && Integer.valueOf(AppPrefs.getAgentId()) > 0;
    }

    /**
     * Requests the camera permission before scanning. On grant, only the view's openQrCapture is
     * called. The other callbacks show a toast, or a non-cancelable dialog with a settings button
     * and a cancel button. Exceptions thrown while requesting are only printed.
     */
    public void scanQrCode() {
        try {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    mRootView.openQrCapture();
                }

                @Override
                public void onRequestPermissionFailure(List<String> list) {
                    ToastUtils.showShort("二维码扫描功能需要手机的相机权限，请开启后重试！");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                    // This branch runs only after the user chose never to be asked again, so the
                    // system prompt can't reappear and the app settings page is the only place
                    // left to grant the camera permission.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(mRootView.getActivity());
                    builder.content("二维码扫描功能需要手机的相机权限，请开启后重试！");
                    builder.positiveText("去设置");

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                            //跳转到系统设置权限页面
                            AppUtils.launchAppDetailsSettings();
                        }
                    });
                    builder.negativeText("取消");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            materialDialog.dismiss();
                        }
                    });
                    builder.cancelable(false);
                    builder.show();
                }
            }, rxPermissions, errorHandler, "android.permission.CAMERA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Version check entry point. Calls within 500 ms of the last accepted one are ignored. It can
     * open AboutAppActivity, refreshes the service phone, then posts the app version as JSON and
     * handles the answer. isDeep decides whether request errors reach errorHandler or are
     * swallowed.
     */
    public void checkUpdate(boolean isDeep,boolean launchAboutApp){
        long curClickTime = System.currentTimeMillis();
        // Example: calls at t=1000 and t=1300 ms differ by 300, so the second returns; a call at
        // t=1600 differs by 600, passes and becomes the new reference.
        if (curClickTime-lastClickTime<500){
            //0.5秒钟内重复点击就忽略
            return;
        }
        lastClickTime = curClickTime;
        // The activity opens before the request is sent, so it appears even if the check later
        // fails.
        if (mRootView !=null&&launchAboutApp) {
            mRootView.launchActivity(new Intent(mRootView.getActivity(), AboutAppActivity.class));
        }

        loadMobile();
        // The body carries version, version_code and system_name. If a put throws, the exception
        // is printed and the partly filled object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", AppUtils.getAppVersionName());
            jsonObject.put("version_code", AppUtils.getAppVersionCode());
            jsonObject.put("system_name", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mModel.getDynamicUrlMap(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess()) {
                            String description = response.getResult().get("description");
                            String isForceUpdateStr = response.getResult().get("forced_update");
                            String link = response.getResult().get("link");
                            String updateVersion = response.getResult().get("version");

                            // Only the text "true", in any letter case, forces the update; a
                            // missing key or any other value gives false.
                            boolean isForceUpdate = "true".equalsIgnoreCase(isForceUpdateStr);
                            showUpdateDialog(isForceUpdate, updateVersion, description, link);

                            // Posts the server's version under the tag "mine/page" in a
                            // ValueHolder built with 30000.
                            ValueHolder valueHolder = new ValueHolder(30000);
                            valueHolder.payload = updateVersion;
                            EventBus.getDefault().post(valueHolder, "mine/page");
                        }
                        // This check sits outside the success branch, so bookmark and file preview
                        // URLs are saved even for a non-success response. The write runs on an io
                        // thread and nobody waits for it.
                        if (response.getBookmarkUrl()!=null||response.getFilePreviewUrl()!=null) {
                            Completable.fromAction(() -> {
                                AppPrefs.setBookmarkUrl(response.getBookmarkUrl());
                                AppPrefs.setRelativePdfUrl(response.getFilePreviewUrl());
                            }).subscribeOn(Schedulers.io())
                                    .subscribe();

                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // With isDeep false every error is swallowed, so a quiet background check
                        // shows nothing; only a deep check passes the error on to errorHandler.
                        if (isDeep){
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Loads the dynamic link list for an area, skipping the request when areaId is empty. Unlike
     * loadWorkState, a non-success response shows the server's message as a toast.
     */
    public void loadDynamicUrls(String areaId, String userId) {
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        mModel.getDynamicUrlList(areaId, userId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DynamicUrlBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<DynamicUrlBean>> response) {
                        if (response.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.showDynamicUrls(response.getResult());
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates the online work binding. On success it reloads the state using the stored user phone
     * as the user id, not the userId passed in.
     */
    public void bindUser(String areaId, String userId) {
        ArmsUtils.obtainAppComponentFromContext(application)
                .repositoryManager()
                .obtainRetrofitService(MineApiService.class)
                .updateJobOnline(areaId, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            loadWorkState(areaId,AppPrefs.getUserPhone());
                        }
                    }
                });
    }

    /**
     * Asks for external storage before showing the update. If granted, the view gets the version
     * details. A plain denial sends a message with code 1 and a never-ask-again denial one with
     * code 2, both carrying the force flag.
     */
    private void showUpdateDialog(boolean isForceUpdate, String updateVersion, String description, String link) {
        try {
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {

                    if (mRootView !=null) {
                        mRootView.updateWorkState(isForceUpdate, updateVersion, description, link);
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> list) {
                    if (mRootView !=null) {
                        mRootView.updateDynamicStatus("政务通有新版本啦，为了给你提供最优质的政务服务，" +
                                "请授权本地存储权限后，下载安装最新版APP，或通过政务通官网下载!", isForceUpdate, 1);
                    }
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                    if (mRootView !=null) {
                        mRootView.updateDynamicStatus("政务通有新版本啦，为了给你提供最优质的政务服务，" +
                                "请开启本地存储权限后，下载安装最新版APP，或通过政务通官网下载!", isForceUpdate, 2);
                    }
                }
            }, rxPermissions, errorHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitRequest(String requestUrl, String requestJsonParams) {
        mModel.postDynamicRequest(requestUrl, requestJsonParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) placed below
                    // it; the subscribeOn(io) above still moves the request itself to io.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally clears the loading indicator on success, error or disposal alike.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Success shows a fixed toast; any other answer shows the server's
                        // message.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("成功");
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
