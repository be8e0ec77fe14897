/*
 * Presenter for a completion-note screen. Each action subscribes to a model observable through
 * RxUtils.applySchedulers bound to the view, then reports the outcome with a toast or a view
 * callback. Storage permission gates downloading, file picking and signing, and every denial shows
 * the same toast. All three upload entry points share addAttachment, which lists the returned
 * result only when it is non-empty, and a successful submission posts an event before closing the
 * view.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.talrivex.modulenotice.contract.CommonFileModel;
import com.talrivex.modulenotice.contract.NoticeAttachView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Map;

import ando.file.selector.FileSelectResult;
import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 办理情况说明: uploads the attachments (pictures, files), opens them, asks for the permissions that
 * picking and signing need, and submits the completion note with its signature.
 */
public class BanjieDescriptionPresenter extends BasePresenter<CommonFileModel, NoticeAttachView> {
    /**
     * Handed to each ErrorHandleSubscriber and each permission request. It is cleared in
     * onDestroy, after the base teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;

    public BanjieDescriptionPresenter(CommonFileModel model, NoticeAttachView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /** Saves the attachment under the image directory; with open set, shows it. */
    public void downloadAttachment(String url, boolean open) {
        // Nothing is requested from the model until storage permission is granted. A denial ends
        // in the shared toast of StoragePermission.
        PermissionUtil.externalStorage(new StoragePermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mModel.deleteFile(url)
                        .compose(RxUtils.applySchedulers(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse response) {
                                // A failed response shows its message. On success, the message is
                                // passed on as the local path, and the view opens it only when
                                // open is true, with url given as the old path.
                                if (!response.isSuccess()) {
                                    ToastUtils.showShort(response.getMsg());
                                } else if (open) {
                                    mRootView.openFileByPath(url, response.getMsg());
                                }
                            }
                        });
            }
        }, rxPermissions, errorHandler);
    }

    /** A picture from the album or the camera: uploaded as a picture, then listed. */
    public void reloadAttachments(String imagePath) {
        addAttachment(mModel.downloadFile(imagePath));
    }

    /** A file from the file picker: uploaded as a file, then listed. */
    public void loadAttachments(String filePath) {
        addAttachment(mModel.fetchFileKey(filePath));
    }

    public void uploadSelectedFile(Context context, FileSelectResult file) {
        addAttachment(mModel.uploadFile(context, file));
    }

    /**
     * Common sink for the three upload entry points, so those methods differ only in which model
     * observable they pass in.
     */
    private void addAttachment(io.reactivex.Observable<BaseResponse<String>> upload) {
        upload.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A success with a null or empty result counts as a failure. For example,
                        // a result of "" shows 上传失败 instead of adding an empty row.
                        if (response.isSuccess() && response.getResult() != null && !response.getResult().isEmpty()) {
                            mRootView.refreshAttachList(response.getResult());
                        } else {
                            ToastUtils.showShort("上传失败");
                        }
                    }
                });
    }

    /**
     * The view's file picker opens only after storage access is granted.
     */
    public void requestFileSelectPermission() {
        PermissionUtil.externalStorage(new StoragePermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.selectFiles();
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * The sign page is reached only through the same storage grant.
     */
    public void requestSignPermission() {
        PermissionUtil.externalStorage(new StoragePermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.jumpToSignPage();
            }
        }, rxPermissions, errorHandler);
    }

    /** Submits the note to url; a drawn signature (signPath) is uploaded first and sent as "Signature". */
    public void submitApproval(Map<String, Object> params, String url, String signPath) {
        mModel.submitForm(params, url, signPath)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The message is toasted whatever the outcome, so a rejected submission
                        // still tells the user why.
                        ToastUtils.showShort(response.getMsg());
                        if (response.isSuccess()) {
                            // The document's detail closes and the document lists reload.
                            EventBus.getDefault().post(new ValueHolder(20015), "notice/page");
                            // Only a successful submission closes the screen; a failure leaves it
                            // open for another try.
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * Supplies only the two denial callbacks. Each use adds its own onRequestPermissionSuccess.
     */
    private abstract static class StoragePermission implements PermissionUtil.RequestPermission {
        @Override
        public void onRequestPermissionFailure(List<String> permissions) {
            ToastUtils.showShort("请授权本地存储权限后重试");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            ToastUtils.showShort("请授权本地存储权限后重试");
        }
    }
}
