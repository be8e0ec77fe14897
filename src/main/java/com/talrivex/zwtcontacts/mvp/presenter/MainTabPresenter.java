/*
 * Presenter for the main tab screen that runs background network jobs and shows one blocking
 * dialog. Requests go through the model on the io scheduler and report back on the main thread,
 * and ErrorHandleSubscriber routes failures to errorHandler. Several methods read and write
 * AppPrefs: the user token gates the push-token update, a stored news-close version limits a page
 * event, and a saved incoming-call record is cleared before upload and written back when the
 * upload fails. showProxyWarning reuses one non-cancelable dialog whose button always ends the app
 * through activityStack.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.zwtcontacts.app.push.PushRegistrar;
import com.talrivex.zwtcontacts.contract.MainTabContract;
import com.talrivex.zwtcontacts.contract.PlainView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MainTabPresenter extends BasePresenter<MainTabContract.Model, PlainView> {
    /**
     * These collaborators are not set by the constructor, so they must be assigned before the
     * methods that use them run; onDestroy clears three of them.
     */
    RxErrorHandler errorHandler;
    AppManager activityStack;
    Application application;
    ImageLoader imageLoader;

    /**
     * Built on the first showProxyWarning call that finds a top activity, bound to that activity's
     * context, and reused on later calls.
     */
    MaterialDialog dialog;

    public MainTabPresenter(MainTabContract.Model model, PlainView rootView) {
        super(model, rootView);
    }

    /**
     * Registers push only after the user agreement has been read. For a signed-in user it then
     * sends the push token, the user token and an IsOpenCID flag of "1" or "0", taken from
     * isAlertWindowCanShow.
     */
    public void updatePushToken() {
        if (AppPrefs.isReadUserAgreement()) {
            PushRegistrar.registerPush(application, null);
        }
        // An empty token means no signed-in user, so no request is sent.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            Map<String, String> body = new HashMap<>();
            body.put("push_device_type", "3");
            body.put("push_device_token", AppPrefs.getPushToken());
            body.put("token", AppPrefs.getUserToken());
            if (AppPrefs.isAlertWindowCanShow()) {
                body.put("IsOpenCID", "1");
            } else {
                body.put("IsOpenCID", "0");
            }
            // The reply is ignored; a failure reaches only errorHandler.
            mModel.fetchMainTabStatus(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {

                        }
                    });
        }
    }

    /**
     * Both arguments are null, so the warning uses its default text and the settings button.
     */
    public void checkProxy() {
        showProxyWarning(null, null);
    }

    /**
     * Asks the model for the news flag. A reply whose isSuccess is false changes nothing here.
     */
    public void loadNewsStatus() {
        mModel.checkNewsStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        // A false flag closes news; a true one shows the news tab.
                        if (baseResponse.isSuccess() && baseResponse.getResult()) {
                            if (mRootView != null) mRootView.showNewsTab();
                        } else if (baseResponse.isSuccess() && !baseResponse.getResult()) {
                            // The value is stored before the event is posted, so event 80002
                            // reaches "news/page" only once for each app version.
                            if (!AppPrefs.getNewsCloseVersion().equals(AppUtils.getAppVersionName())) {
                                AppPrefs.setNewsCloseVersion(AppUtils.getAppVersionName());
                                EventBus.getDefault().post(new ValueHolder(80002), "news/page");
                            }
                        }
                    }
                });
    }

    /**
     * Copies only the seven call fields into a new map, so other keys in body are not sent, and a
     * key absent from body is sent as a null value. The request goes to the given baseUrl through
     * the model, and its reply is ignored.
     */
    public void uploadCallRecord(Map<String, String> body, String baseUrl) {
        if (body == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("Mobile", body.get("Mobile"));
        param.put("Name", body.get("Name"));
        param.put("GovName", body.get("GovName"));
        param.put("TargetMobile", body.get("TargetMobile"));
        param.put("TargetName", body.get("TargetName"));
        param.put("CallTime", body.get("CallTime"));
        param.put("Type", body.get("Type"));
        mModel.addTelCall(param, baseUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });
    }

    /**
     * Uploads the incoming call saved in AppPrefs, if there is one, three seconds after this call.
     */
    public void uploadPendingCall() {
        final String record = AppPrefs.getIncomingRecord();
        if (TextUtils.isEmpty(record)) {
            return;
        }
        // Clearing the record first keeps a repeated call from sending it twice while this upload
        // is pending; it is written back on failure. If the JSON cannot be parsed, the cleared
        // record is not restored.
        AppPrefs.setIncomingRecord("");
        try {
            JSONObject json = new JSONObject(record);
            final Map<String, String> body = new HashMap<>();
            // The caller's details fill Mobile, Name and GovName, and the logged-in user's details
            // fill the Target fields. Any absent key throws JSONException, so nothing is uploaded.
            body.put("Mobile", json.getString("incomingUserMobile"));
            body.put("Name", json.getString("incomingUserName"));
            body.put("GovName", json.getString("incomingUserGovName"));
            body.put("TargetMobile", json.getString("loginUserMobile"));
            body.put("TargetName", json.getString("loginUserName"));
            body.put("CallTime", json.getString("callTime"));
            body.put("Type", json.getString("callType"));
            // The timer delays the request by three seconds; flatMap subscribes to the model call
            // only when the timer fires.
            Observable.timer(3, TimeUnit.SECONDS)
                    .flatMap(new Function<Long, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(Long aLong) throws Exception {
                            return mModel.submitTelCall(body);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // A reply with isSuccess false puts the record back so that a later
                            // call retries it.
                            if (!baseResponse.isSuccess()) {
                                AppPrefs.setIncomingRecord(record);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Network and parsing errors also put the record back, after the usual
                            // error handling.
                            AppPrefs.setIncomingRecord(record);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes link and the application context to PushRegistrar.bindPushAlias; nothing else is done
     * with it.
     */
    public void openLink(String link) {
        PushRegistrar.bindPushAlias(application, link);
    }

    /**
     * Shows nothing while activityStack.getTopActivity() is null. If the dialog is already showing, it is left
     * untouched, so its text is not replaced.
     */
    public void showProxyWarning(String proxyTitle, final String proxyButton) {
        if (activityStack.getTopActivity() == null) return;
        // The dialog keeps the context of whichever activity was on top when it was first built.
        if (dialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activityStack.getTopActivity());
            builder.cancelable(false);
            builder.title("安全提醒");
            dialog = builder.build();
        }
        if (!dialog.isShowing()) {
            // A null or empty proxyTitle selects the default message and the 去设置 button. Any other
            // title is shown together with proxyButton as given. For example,
            // showProxyWarning(null, null) gives the default message and the settings button.
            final boolean jump = TextUtils.isEmpty(proxyTitle);
            dialog.setContent(jump ? "不能使用代理请求网络，请关闭网络代理后重试！" : proxyTitle);
            dialog.setActionButton(DialogAction.POSITIVE, jump ? "去设置" : proxyButton);
            // The listener is set again on each show, so it uses that call's jump value. Both
            // branches end in appExit, and because cancelable is false the dialog cannot be closed
            // without exiting.
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> {
                if (jump) {
                    // System settings are opened through the dialog's context before the app
                    // exits.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    dialog.getContext().startActivity(intent);
                }
                activityStack.appExit();
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler, activity stack and application; dialog and imageLoader stay
        // referenced.
        this.errorHandler = null;
        this.activityStack = null;
        this.application = null;
    }
}
