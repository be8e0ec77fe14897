/*
 * Backs the lost-and-found posting screen: uploading an attachment, downloading and opening a
 * stored file, and submitting the entry. Each method runs its model request on the IO scheduler
 * and wraps it with the view's showLoading and hideLoading calls. It then reacts to the
 * BaseResponse success flag on the main thread, and toasts the server message when the flag is
 * false. The download first asks for external storage permission through PermissionUtil with the
 * rxPermissions field, so that field must be set before downloadAndOpenFile is called.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulemeeting.contract.AttachmentView;
import com.talrivex.modulemeeting.contract.FileModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 失物招领发布
 */

public class LostThingsAddPresenter extends BasePresenter<FileModel,AttachmentView> {
    /**
     * Given to each ErrorHandleSubscriber and to the storage permission request; cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    RxPermissions rxPermissions;



    public LostThingsAddPresenter(FileModel model ,AttachmentView attachmentView) {
        super(model,attachmentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler =null;
    }

    /**
     * 附加附件
     */
    public void loadAttachment(String fileId,String fileName){
        // uploadImage receives only the file id. fileName never reaches the server and is handed
        // to the view together with the returned string. No subscribeOn follows doOnSubscribe, so
        // showLoading runs on the calling thread. The request is disposed on the activity's
        // DESTROY event.
        mModel.uploadImage(fileId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if(response.isSuccess()){
                            mRootView.refreshAttachList(response.getResult(),fileName);
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }

    public void downloadAndOpenFile(final String filePath) {
        // The request starts only from onRequestPermissionSuccess(). Both list callbacks show the same storage-permission
        // message, so any refused permission ends the flow with no request made.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // This request is tied to the view through bindToLifecycle rather than a fixed
                // DESTROY event. On success, openFileByPath gets the path the caller passed in and
                // the server message.
                mModel.downloadFile(filePath)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> {
                            // The subscribeOn(mainThread) that follows puts showLoading on the
                            // main thread, while the download source stays on IO.
                            mRootView.showLoading();
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            mRootView.hideLoading();
                        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse response) {
                                if(response.isSuccess()){
                                    mRootView.openFileByPath(filePath,response.getMsg());
                                }else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                ToastUtils.showShort("请开启本地存储权限后重试");
            }
        }, rxPermissions,errorHandler);
    }



    /**
     * Submits the lost-and-found entry through addLostFound. The result map is never read:
     * success only shows a toast and closes the screen, and both happen only while the view is
     * attached.
     */
    public void addLostFound(Map<String,Object> map){
        mModel.addLostFound(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                        // As in the download chain, the later subscribeOn(mainThread) puts
                        // showLoading on the main thread, and doFinally hides the indicator after
                        // success, error or disposal.
                        mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                        mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String,Object>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Map<String,Object>> response) {
                        if(response.isSuccess()){
                            if(mRootView!=null){
                                ToastUtils.showShort("提交成功");
                                mRootView.killMyself();
                            }
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
