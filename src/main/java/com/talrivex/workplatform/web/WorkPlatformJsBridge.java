/*
 * Methods exposed to a page's JavaScript that turn page requests into native screens, permission
 * prompts and calls on the hosting activity. WebView invokes these methods on a background thread,
 * so the ones that touch the UI post their work to mainHandler. getContactsList, jumpToPageDetail,
 * closePage and openInnerApp run directly on that thread. Navigation goes through ARouter paths
 * with extras, and screens opened for a result report back to the host activity with request codes
 * 123 and 101. Several methods cast the activity to WorkPlatformWebActivityActivity or
 * FragmentActivity, so the bridge expects to be built with such an activity.
 */
package com.talrivex.workplatform.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.king.signature.PaintActivity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;
import com.talrivex.workplatform.mvp.ui.activity.WorkPlatformWebActivityActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class WorkPlatformJsBridge {
    /**
     * Host activity, used as navigation context and result receiver. It may be null, which
     * closePage and startPlayCard check for.
     */
    private Activity activity;
    private Handler mainHandler;

    public WorkPlatformJsBridge(Activity activity) {
        // Bound to the main looper, so posted runnables run on the UI thread whatever thread
        // builds the bridge.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.activity = activity;
    }

    /**
     * Does nothing when activity is null.
     */
    @JavascriptInterface
    public void closePage() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Expects JSON with govId, type and userIds. A missing key or malformed JSON throws and lands
     * in the outer catch, so no screen opens.
     */
    @JavascriptInterface
    public void getContactsList(final String data) {
        Timber.tag("JsBridgeLog").d(data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String govId = jsonObject.getString("govId");
            int type = jsonObject.getInt("type");
            JSONArray userIdSarray = jsonObject.getJSONArray("userIds");
            StringBuilder selectedUserIds = new StringBuilder();
            if (userIdSarray != null) {
                // Joins ids with commas and no trailing comma: ["a","b","c"] becomes "a,b,c" and
                // an empty array gives "". A non-string element throws ClassCastException, which
                // is caught below.
                for (int i = 0; i < userIdSarray.length(); i++) {
                    String userId = (String) userIdSarray.get(i);
                    if (i != userIdSarray.length() - 1) {
                        selectedUserIds.append(userId).append(",");
                    } else {
                        selectedUserIds.append(userId);
                    }
                }
            }
            int label = 0;
            // label is optional: when it is absent or not an int, getInt throws and label stays 0.
            try {
                label = jsonObject.getInt("label");
            } catch (Exception e){
                e.printStackTrace();
            }
            // type 1 means single select. Request code 123 sends the picked contacts back to the
            // host activity's onActivityResult.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/contacts/SelectContact3Activity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withString("selectUserIds", selectedUserIds.toString())
                .withString("govid", govId)
                .withBoolean("isSingleSelect", type == 1)
                .withInt("label", label).navigation(activity, 123);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * type arrives as a string and is parsed to int, so a non-numeric value throws
     * NumberFormatException. The empty string and false are fixed arguments to
     * jumpPageByTypeAndId.
     */
    @JavascriptInterface
    public void jumpToPageDetail(String type,int id,String urlApi){
        Timber.tag("ArmsHttpLog").d("jumpToPageDetail");
        WorkPlatformWebActivityActivity webActivity = (WorkPlatformWebActivityActivity) activity;
        webActivity.jumpPageByTypeAndId(Integer.parseInt(type), id, "", false, urlApi);

    }

    @JavascriptInterface
    public void jumpToSignPage() {
        // Runs on the main thread through mainHandler, where the permission request and the
        // activity start happen.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The signature screen opens only after external-storage permission is granted. A
                // refusal, including one with never-ask-again, does nothing.
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(activity, PaintActivity.class);
                        intent.putExtra("background", Color.WHITE);
                        intent.putExtra("crop", true);
                        intent.putExtra("fontSize", 50);//字体大小
                        intent.putExtra("format", "PNG");//签名图片格式
                        intent.putExtra("lineLength", 6); //字符长度
                        // Request code 101 sends the signature result back to the host activity.
                        activity.startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> list) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {

                    }


                },new RxPermissions((FragmentActivity) activity),com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
            }
        });
    }

    /**
     * Two book types open native lists at once, with no request. Every other type first asks the
     * server for the module URL and picks a screen from the answer.
     */
    @JavascriptInterface
    public void openInnerApp(String appId, String userId, String bookId, final String bookType) {
        if ("papercirculation".equals(bookType)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/GwdbListActivity")
                .withString("selectBookType", bookType)
                .navigation(activity);
        } else if ("documentCirculation".equals(bookType)) {
            com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/notice/NoticeListActivity")
                .withBoolean("isSendFile", true)
                .navigation(activity);
        } else {
            // The request runs on the io scheduler and results arrive on the main thread, where
            // the navigation happens. Errors go to the app's rxErrorHandler through
            // ErrorHandleSubscriber.
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(WorkPlatformApi.class)
                .getModuleUrl(appId, userId, bookId)
                .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            onRequestFinished();
                        }
                    })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> urlResponse) {
                        // For each known book type, an empty URL opens the native screen and a
                        // non-empty one opens ModuleWebActivity, which receives only the book type
                        // and not the URL. For example, "sendOfficial" with an empty result opens
                        // GwdbListActivity with pageType 2. The result must be non-null for these
                        // branches.
                        if (urlResponse.isSuccess()) {
                            String moduleUrl = urlResponse.getResult();
                            if (bookType.equals("receiveOfficial")){
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/GwdbListActivity")
                                        .withInt("pageType", 1)
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "receiveOfficial")
                                        .navigation(activity);
                                }

                            }else  if (bookType.equals("sendOfficial")){
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/GwdbListActivity")
                                        .withInt("pageType", 2)
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "sendOfficial")
                                        .navigation(activity);
                                }
                            }else  if (bookType.equals("petitionOfficial")){
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/GwdbListActivity")
                                        .withInt("pageType", 3)
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "petitionOfficial")
                                        .navigation(activity);
                                }
                            } else if (bookType.equals("supervision")) {
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/notice/DudaoDubanActivity")
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "supervision")
                                        .navigation(activity);
                                }
                            } else if (bookType.equals("leave") && !bookId.equals("6447")) {
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/QingJiaListActivity")
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "leave")
                                        .navigation(activity);
                                }
                            } else if (bookType.equals("workscheduling")) {
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/ZhiBanBiaoNewActivity")
                                        .withString("selectBookType", bookType)
                                        .withString("ManagerMobile", AppPrefs.getCurBookManagerMobile())
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", "workscheduling")
                                        .navigation(activity);
                                }

                            } else if (bookType.equals("gongzuobaogao")) {
                                if (moduleUrl.isEmpty()) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workdynamic/WorkdynamicActivity")
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/workplatform/ModuleWebActivity")
                                        .withString("selectBookType", bookType)
                                        .navigation(activity);
                                }
                            } else {
                                // Unknown types go back to the host activity's getUrlByType, and
                                // with any other activity type nothing happens.
                                if (activity instanceof WorkPlatformWebActivityActivity){
                                    WorkPlatformWebActivityActivity instance = (WorkPlatformWebActivityActivity) activity;
                                    instance.getUrlByType(bookType);
                                }
                            }
                        } else {
                            // A non-success response shows its message as a short toast and
                            // navigates nowhere.
                            ToastUtils.showShort(urlResponse.getMsg());
                        }
                    }
                });
        }
    }

    private void onRequestFinished() {
    }

    /**
     * searchContact wins when both flags are true, and nothing opens when both are false. bookId
     * is passed through unchanged.
     */
    @JavascriptInterface
    public void refreshScanFaceView(final boolean searchContact, final boolean takePhoto, final String bookId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (searchContact) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/SearchContactEnterActivity")
                        .withString("bookId", bookId).navigation(activity);
                } else if (takePhoto) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/TackPhotoFaceActivity")
                        .withString("bookId", bookId)
                        .navigation(activity);
                }

            }
        });
    }

    @JavascriptInterface
    public void startPlayCard() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With a null activity nothing happens; otherwise the activity must be a
                // WorkPlatformWebActivityActivity.
                if (activity != null) {
                    WorkPlatformWebActivityActivity workPlatformWebActivityActivity = (WorkPlatformWebActivityActivity) activity;
                    workPlatformWebActivityActivity.startLocationNew();
                }

            }
        });
    }

    /**
     * Coordinates come in as strings. A value that does not parse as a double, such as "abc", is
     * caught and no map opens. Request code 123 and single-top match the contact picker's
     * navigation.
     */
    @JavascriptInterface
    public void toMap(String latitude,String longitude){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/MapShowInfoActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withDouble("latitude", Double.parseDouble(latitude))
                        .withDouble("longitude", Double.parseDouble(longitude))
                        .navigation(activity, 123);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
