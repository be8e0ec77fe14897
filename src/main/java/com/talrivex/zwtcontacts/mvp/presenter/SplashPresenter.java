/*
 * Drives the splash screen's two start-up steps. checkLoginAndPush registers for push, then either
 * sends the signed-in user's push details or, with no user token, asks the view to launch the next
 * activity at once. loadWelcomeImage queries each cached server record for its list of entries and
 * gathers them into one list. Once all requests have ended, it picks a start image to show or
 * falls back to the user agreement. Each view call first checks that mRootView is not null.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.zwtcontacts.app.push.PushRegistrar;
import com.talrivex.zwtcontacts.contract.SplashContract;
import com.talrivex.zwtcontacts.contract.SplashView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.safeJson.JsonList;
import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashView> {
    RxErrorHandler errorHandler;
    AppManager activityStack;
    Application application;
    ImageLoader imageLoader;
    RxPermissions permissions;

    public SplashPresenter(SplashContract.Model model, SplashView rootView) {
        super(model, rootView);
    }

    /**
     * Push is registered here without checking the user-agreement flag.
     */
    public void checkLoginAndPush() {
        PushRegistrar.registerPush(application, null);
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
            // The body matches the one built in MainTabPresenter.updatePushToken. The reply is
            // ignored, so for a signed-in user this only shows and hides the loading view. The
            // request is dropped when the activity is destroyed.
            mModel.fetchSplashInfo(body).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                    .observeOn(AndroidSchedulers.mainThread()) //切换到主线程
                    .doFinally(() -> {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {

                        }
                    });
        } else {
            if (mRootView != null) mRootView.launchActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the error handler and the application; activityStack, imageLoader and permissions
        // stay referenced.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void loadWelcomeImage(ImageView view) {
        // With no signed-in user the lookups are skipped and the agreement is shown.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            if (mRootView != null) mRootView.showUserAgreement();
            return;
        }
        // Gathers the entry lists from every successful reply and is read only in doFinally, after
        // all requests have ended.
        final JsonList goves = new JsonList();
        if (mRootView != null) {
            Map<String, String> body = new HashMap<>();
            body.put("token", AppPrefs.getUserToken());
            List<Map<String, Object>> records = ZwtUtils.getCachedRecords();
            List<Observable<ResponseBody>> requests = new ArrayList<>();
            for (Map<String, Object> record : records) {
                String baseUrl = (String) record.get("Protocol") + "://" + (String) record.get("Host");
                requests.add(mModel.fetchJurisdiction(body, baseUrl));
            }
            // concatDelayError runs the requests one after another and holds back any error until
            // all have run, so one failing server does not stop the rest. observeOn with
            // delayError true keeps that error from overtaking results already queued. With no
            // cached records the stream completes at once and the agreement is shown.
            Observable.concatDelayError(requests)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .doFinally(() -> {
                        // Runs on completion, error or disposal. If no entries were gathered, the
                        // agreement is shown.
                        if (goves.isEmpty()) {
                            if (mRootView != null) mRootView.showUserAgreement();
                        } else {
                            boolean hasWelcome = false;
                            StringBuffer sbImage = new StringBuffer();
                            String bookId = AppPrefs.getCurBookId();
                            String welcomeImg = "";
                            // Each non-empty start image is added to a comma-joined list, and the
                            // entry whose id matches the current book id wins; otherwise the first
                            // image is used. Example: entries a:x, b:(empty) and c:z give z with
                            // book id c, and x with book id d.
                            for (int index = 0; index < goves.size(); index++) {
                                JsonMap map = (JsonMap) goves.get(index);
                                String image = map.getString("startImgUrl");
                                String id = map.getString("id");
                                if (!TextUtils.isEmpty(image)) {
                                    sbImage.append(image);
                                    sbImage.append(",");
                                    if (id.equals(bookId)) {
                                        welcomeImg = image;
                                    }
                                    hasWelcome = true;
                                }
                            }
                            if (hasWelcome) {
                                if (mRootView != null) {
                                    mRootView.showWelcomeImage(TextUtils.isEmpty(welcomeImg) ? sbImage.toString().split(",")[0] : welcomeImg);
                                }
                            } else {
                                if (mRootView != null) mRootView.showUserAgreement();
                            }
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                        @Override
                        public void onNext(@NonNull ResponseBody body) {
                            try {
                                // Replies are parsed here instead of by Retrofit, and entries are
                                // kept only when success is true. An IOException while reading the
                                // body is logged and that server's entries are skipped.
                                JsonMap result = JsonMap.parse(body.string());
                                boolean success = result.getBoolean("success");
                                JsonMap resultMap = result.getJsonMap("result");
                                JsonList gores = resultMap.getList("goveList");
                                if (success) {
                                    goves.addAll(gores);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }
}
