package com.talrivex.modulenotice.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class DownloadSubscriber extends ErrorHandleSubscriber<BaseResponse> {
    private final FileDownloadPermissionListener listener;

    DownloadSubscriber(FileDownloadPermissionListener listener, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.listener = listener;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isSuccess()) {
            if (listener.openFile) {
                listener.presenter.getRootView().openFileByPath(listener.url, response.getMsg());
            } else {
                new MediaScanner(listener.presenter.getRootView().getActivity()).scan(response.getMsg());
            }
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }
}
