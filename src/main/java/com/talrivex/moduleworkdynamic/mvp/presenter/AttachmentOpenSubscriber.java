/*
 * Receives the result of an attachment download started by AttachmentPermissionCallback. On
 * success, the response message is used as a local file path. That path is opened by the view or
 * passed to the media scanner, depending on the callback's byPath flag. On failure, the message is
 * shown as a toast.
 */
package com.talrivex.moduleworkdynamic.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class AttachmentOpenSubscriber extends ErrorHandleSubscriber<BaseResponse> {
    final AttachmentPermissionCallback callback;


    AttachmentOpenSubscriber(AttachmentPermissionCallback callback, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            if (callback.byPath){
                // The first argument is always null here. Only the path from the message is
                // supplied.
                callback.presenter.getRootView().openFileByPath(null, response.getMsg());
            }else{
                MediaScanner mediaScanner = new MediaScanner(callback.presenter.getRootView().getActivity());
                mediaScanner.scan(response.getMsg());
            }
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }
}
