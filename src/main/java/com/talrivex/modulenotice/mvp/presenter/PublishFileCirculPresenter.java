/*
 * Publishes or forwards a file circulation: the methods gather form values into request bodies,
 * send them through the model, and report results back to the view. Every network call uses the
 * same Rx chain: the model request runs on the io scheduler, the loading indicator is shown and
 * hidden on the main thread, and the stream is bound to the view's lifecycle before an
 * ErrorHandleSubscriber reads the response. The permission methods use the rxPermissions and
 * errorHandler fields, and a shared PermissionPopup singleton explains a storage request until it
 * resolves or the presenter is destroyed. A successful publish or forward posts an event tagged
 * "notice/page" and closes the view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import ando.file.selector.FileSelectResult;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.FileCirculatedDetailModel;
import com.talrivex.modulenotice.contract.FileCirculatedDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.dialog.PermissionPopup;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * BasePresenter stores the model as mModel and the view as mRootView; every method below reaches
 * the server through mModel and the screen through mRootView.
 */
public class PublishFileCirculPresenter extends BasePresenter<FileCirculatedDetailModel, FileCirculatedDetailView> {
    AppManager appManager;
    Application application;
    ImageLoader imageLoader;
    /**
     * Handed to every ErrorHandleSubscriber and to PermissionUtil, so failed requests and
     * permission errors go to this handler; onDestroy sets it to null.
     */
    RxErrorHandler errorHandler;
    /**
     * Must be assigned before requestFileSelection runs, because isGranted is called on it
     * directly there; it is also passed to every PermissionUtil call.
     */
    RxPermissions rxPermissions;


    public PublishFileCirculPresenter(FileCirculatedDetailModel model, FileCirculatedDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; then the handler is released and the singleton popup is
        // dismissed, so a popup opened by requestFileSelection does not stay showing after the
        // screen is gone.
        super.onDestroy();
        this.errorHandler = null;
        PermissionPopup.getInstance().dismiss();
    }

    /**
     * 文件发布
     */
    public void publishFile(String recordId, String contactId, String summary, ArrayList<String> localFile, ArrayList<String> filePath) {

        // The record id goes out under the key govId, and both lists are sent whole, whereas
        // forwardFile spreads images over three fixed keys.
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("govId", recordId);
        map.put("contactIds", contactId);
        map.put("content", summary);
        map.put("imgUrls", localFile);
        map.put("attachFiles", filePath);

        // The first subscribeOn decides that the model request runs on io; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showLoading runs on
        // the main thread, and observeOn delivers onNext and doFinally there too.
        mModel.searchCirculated(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only this method's chain checks mRootView for null before showing or hiding
                    // the loading indicator.
                    if (mRootView != null)
                        mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator is hidden
                    // in each case, including when the lifecycle binding disposes the stream.
                    if (mRootView != null)
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FileCirculated>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<FileCirculated> response) {
                        // A response that arrives but is not a success only shows the server
                        // message; transport errors never reach onNext and are handled by
                        // errorHandler.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("发布成功");
                            // Subscribers registered on the default EventBus under the
                            // "notice/page" tag are notified before the screen closes.
                            EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                            if (mRootView != null)
                                mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传文件 -- 上传文件成功后,将Url传递给Activity
     */
    public void uploadFile(String path) {

        // The model uploads the path, and the returned string goes to refreshUploadFile, the same
        // view callback that uploadSelectedFile uses.
        mModel.uploadImage(path).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            if (mRootView != null)
                                mRootView.refreshUploadFile(stringBaseResponse.getResult());
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    //请求文件选择
    public void requestFileSelection() {

        // The explanatory popup is shown only when storage access is not yet granted; the
        // permission request below runs in either case.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (mRootView != null && mRootView.getActivity() != null)
                PermissionPopup.getInstance().show(mRootView.getActivity(), "用于选择文件进行上传");
        }

        // Each of the three outcomes dismisses the popup, so it never outlives the request.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The file picker opens only after storage permission is granted.
                mRootView.selectFiles();
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> denied) {
                ToastUtils.showShort("请开启本地存储权限后重试");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ToastUtils.showShort("请开启本地存储权限后重试");
                PermissionPopup.getInstance().dismiss();
            }
        }, rxPermissions, errorHandler);

    }

    /**
     * 上传图片  -- 上传成功后,将返回的第一个地址传递给Activity
     */
    public void uploadImage(String filePath) {
        // The model call returns a list of strings rather than a single string.
        mModel.fetchAttachNames(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<String>> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            // Only the first entry of the result reaches the view, so a successful
                            // response must carry at least one entry.
                            if (mRootView != null)
                                mRootView.refreshUploadImage(stringBaseResponse.getResult().get(0));
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传选择的文件
     */
    public void uploadSelectedFile(Context context, FileSelectResult result) {
        // The model receives both the context and the picker's FileSelectResult and does the
        // upload itself; the returned string goes to refreshUploadFile like uploadFile's result.
        mModel.uploadAttachment(context, result)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isSuccess()) {
                            if (mRootView != null)
                                mRootView.refreshUploadFile(stringBaseResponse.getResult());
                        } else {
                            ToastUtils.showShort(stringBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取存储权限后请求文件,成功后打开文件
     */
    public void openFile(String path) {
        // The model request is made only inside the success callback, so nothing is sent until
        // storage permission is granted.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The path is passed to the model's deleteCirculated call, and the same path is
                // later handed to the view together with the response message.
                mModel.deleteCirculated(path)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    // The view receives the response's message, not a result
                                    // object, alongside the original path.
                                    mRootView.openFileByPath(path, baseResponse.getMsg());
                                } else {
                                    ToastUtils.showShort(baseResponse.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onRequestPermissionFailure(List<String> denied) {
                // Unlike requestFileSelection, these failure callbacks do not dismiss the popup,
                // since this method never shows it.
                ToastUtils.showShort("请开启本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ToastUtils.showShort("请开启本地存储权限后重试");
            }
        }, rxPermissions, errorHandler);
    }

    public void loadFileDetail(String fileId, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body's recordId takes the userId argument; fileId travels separately as the
            // first model argument.
            jsonObject.put("recordId", userId);
            //文件传阅 -- 构建是否更新传阅状态 (false - 更新)
            jsonObject.put("isNotUpdateReadState", false);
        } catch (JSONException e) {
            // If building the body fails, the error is only printed and the request is still sent
            // with whatever keys were already put.
            e.printStackTrace();
        }
        // The detail request carries the body as a JSON string instead of the map that the publish
        // and forward calls use.
        mModel.fetchCirculatedDetail(fileId, jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FilecirculDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FilecirculDetailInfo> infoBaseResponse) {
                        // A non-success response is ignored here without any message.
                        if (infoBaseResponse.isSuccess()) {
                            FileCirculated info = infoBaseResponse.getResult().getInfo();
                            // TextUtils.isEmpty treats null and "" alike, so either value makes
                            // the result count as "no information" and shows a toast instead of
                            // refreshing the view.
                            if (!TextUtils.isEmpty(info.getRecordId())) {
                                mRootView.refreshViewByData(info);
                            } else {
                                ToastUtils.showShort("暂无信息");
                            }
                        }
                    }
                });

    }

    /**
     * 转发传阅
     */
    public void forwardFile(String id, String fileId, String user, String summary, ArrayList<String> localFile, ArrayList<String> path, String email, boolean isEmail) {
        // These four keys match publishFile, but the file id goes under govId and the record id id
        // is passed separately to the model calls below.
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getUserToken());
        map.put("govId", fileId);
        map.put("contactIds", user);
        map.put("content", summary);
        // There are exactly three image slots. Unused slots are sent as empty strings, so one
        // image gives {img, "", ""}. Entries of localFile past the third have no slot and are not sent.
        String[] s = {"", "", ""};//imgUrlStr1-3
        for (int i = 0; i < localFile.size() && i < s.length; i++) {
            s[i] = localFile.get(i);
        }
        map.put("imgUrlStr1", s[0]);
        map.put("imgUrlStr2", s[1]);
        map.put("imgUrlStr3", s[2]);
        // Attachments are sent as the whole list, with no slot limit as there is for images.
        map.put("attachFiles", path);

        // The same map feeds both branches; each branch adds its own key before choosing a
        // different model call.
        if (isEmail) {
            // The email key is added only in this branch, so the other request never carries it
            // even when email is non-null.
            map.put("email", email);
            mModel.submitCirculated(id, map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                ToastUtils.showShort("转发成功");
                                EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                                mRootView.killMyself();
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    });
        } else {

            // The isForward flag is added only on the non-email path, which calls
            // fetchCirculatedInfo instead of submitCirculated.
            map.put("isForward", true);
            mModel.fetchCirculatedInfo(id, map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<FileCirculated>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<FileCirculated> baseResponse) {
                            // Success is handled as in the email branch: show a toast, post the
                            // "notice/page" event, then close the view.
                            if (baseResponse.isSuccess()) {
                                ToastUtils.showShort("发布成功");
                                EventBus.getDefault().post(new ValueHolder(20000), "notice/page");
                                mRootView.killMyself();
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 请求照片选择
     */
    public void requestPhotoSelection(boolean singleOrMulti, String... permission) {
        // The caller chooses which permissions to request through the varargs, which are passed
        // unchanged to PermissionUtil along with the shared rxPermissions and errorHandler.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The singleOrMulti flag is passed unchanged to the view's photo picker, and it is
                // used only after the permission is granted.
                if (mRootView != null)
                    mRootView.selectPhoto(singleOrMulti);
                // Every outcome dismisses the shared popup, as in the file-selection flow, even
                // though this method never shows it.
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailure(List<String> denied) {
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ToastUtils.showShort("您没有授权，将无法进行相关操作");
                PermissionPopup.getInstance().dismiss();
            }
        }, rxPermissions, errorHandler, permission);
    }

}
