package com.talrivex.modulenotice.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class FileDownloadPermissionListener implements PermissionUtil.RequestPermission {
    final NoticeDetailPresenter presenter;
    final String url;
    final boolean openFile;

    FileDownloadPermissionListener(NoticeDetailPresenter noticeDetailPresenter, String url, boolean isOpenFile) {
        this.presenter = noticeDetailPresenter;
        this.url = url;
        this.openFile = isOpenFile;
    }

    @Override
    public void onRequestPermissionSuccess() {
        presenter.getModel().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (openFile && presenter.getRootView() != null) {
                        presenter.getRootView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (presenter.getRootView() != null) {
                        presenter.getRootView().hideLoadingDialog();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.getRootView()))
                .subscribe(new DownloadSubscriber(this, presenter.errorHandler));
    }

    @Override
    public void onRequestPermissionFailure(List<String> list) {
        ToastUtils.showShort("请授权本地存储权限后重试") ;
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
        ToastUtils.showShort("请授权本地存储权限后重试") ;
    }
}
