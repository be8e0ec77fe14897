/*
 * Consumes the markRead response for FileOpenPermissionCallback. On success it either opens the
 * file in the app or runs a media scan, and on failure it toasts the server message; stream errors
 * go to the RxErrorHandler through ErrorHandleSubscriber.
 */
package com.talrivex.modulenotice.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class FileOpenResponseSubscriber extends ErrorHandleSubscriber<BaseResponse> {
    final FileOpenPermissionCallback permissionCallback;

    FileOpenResponseSubscriber(FileOpenPermissionCallback permissionCallback, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            if (permissionCallback.openInApp) {
                permissionCallback.presenter.getRootView().openFileByPath(permissionCallback.filePath,response.getMsg());
            } else {
                // The scan is given the response message, not filePath, as the path to register.
                MediaScanner mediaScanner = new MediaScanner(permissionCallback.presenter.getRootView().getActivity());
                mediaScanner.scan(response.getMsg());
            }
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }
}
