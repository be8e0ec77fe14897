/*
 * Reacts to the storage-permission request made by FilecirculDetailPresenter.openFile. On grant it
 * runs the model's markRead for the file path and passes the response to
 * FileOpenResponseSubscriber, which reads filePath and openInApp back from this object. On either
 * kind of denial it only shows a toast asking for the storage permission.
 */
package com.talrivex.modulenotice.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class FileOpenPermissionCallback implements PermissionUtil.RequestPermission {
    final FilecirculDetailPresenter presenter;
    final String filePath;
    final boolean openInApp;

    FileOpenPermissionCallback(FilecirculDetailPresenter presenter, String filePath, boolean openInApp) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.openInApp = openInApp;
    }

    @Override
    public void onRequestPermissionSuccess() {
        presenter.getModel().markRead(filePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (this.openInApp) {
                        presenter.getRootView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, whether or not the dialog was shown.
                    presenter.getRootView().hideLoadingDialog();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.getRootView()))
                .subscribe(new FileOpenResponseSubscriber(this,presenter.errorHandler));
    }

    @Override
    public void onRequestPermissionFailure(List<String> permissions) {
        ToastUtils.showShort("请授权本地存储权限后重试");
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        ToastUtils.showShort("请授权本地存储权限后重试");
    }
}
