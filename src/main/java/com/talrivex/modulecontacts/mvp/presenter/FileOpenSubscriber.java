/*
 * Receives the response of the file request started by ContactPermissionCallback. On success its
 * message goes, with the requested path, to the view's openFileByPath when openInPage is set, or
 * to a MediaScanner scan otherwise; a failed response shows its message as a short toast.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.mediascanner.MediaScanner;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class FileOpenSubscriber extends ErrorHandleSubscriber<BaseResponse> {

  final ContactPermissionCallback callback;

  FileOpenSubscriber(ContactPermissionCallback callback, RxErrorHandler $errorHandler) {
    super($errorHandler);
    this.callback = callback;
  }

  @Override
  public void onNext(BaseResponse baseResponse) {
    // Errors never reach onNext; they go to the RxErrorHandler given to the constructor.
    if (baseResponse.isSuccess()) {
      if (callback.openInPage) {
        if (callback.presenter.mRootView != null) {
          callback.presenter.mRootView
              .openFileByPath(callback.filePath, baseResponse.getMsg());
        }
      } else if (callback.presenter.mRootView != null) {
        // Scans only while the view is still attached.
        new MediaScanner(callback.presenter.mRootView.getActivity())
            .scan(baseResponse.getMsg());
      }
    } else {
      ToastUtils.showShort(baseResponse.getMsg());
    }
  }
}
