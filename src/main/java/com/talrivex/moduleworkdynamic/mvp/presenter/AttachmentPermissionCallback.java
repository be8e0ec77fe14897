/*
 * Runs after storage permission is resolved for opening an attachment. When permission is granted,
 * it downloads the file at path through the presenter's model and hands the result to
 * AttachmentOpenSubscriber. That subscriber reads presenter and byPath back from this object. When
 * permission is refused, a toast is shown.
 */
package com.talrivex.moduleworkdynamic.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class AttachmentPermissionCallback implements PermissionUtil.RequestPermission {
    final CreateWorkPlanPresenter presenter;
    final String path;
    final boolean byPath;

    AttachmentPermissionCallback(CreateWorkPlanPresenter presenter, String path,boolean byPath) {
        this.presenter = presenter;
        this.path = path;
        this.byPath = byPath;
    }

    @Override
    public void onRequestPermissionSuccess() {
        // The download runs on the IO scheduler. Loading is shown only when byPath is set, but
        // hideLoading runs on every completion, error or disposal.
        presenter.getModel().downloadFile(path).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (byPath){
                        presenter.getRootView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> presenter.getRootView().hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.getRootView()))
                .subscribe(new AttachmentOpenSubscriber(this, presenter.errorHandler));
    }


    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> never) {
        ToastUtils.showShort("\u8bf7\u6388\u6743\u672c\u5730\u5b58\u50a8\u6743\u9650\u540e\u91cd\u8bd5");
    }


    /**
     * Same message as the ask-never-again case.
     */
    @Override
    public void onRequestPermissionFailure(List<String> dinied) {
        ToastUtils.showShort("\u8bf7\u6388\u6743\u672c\u5730\u5b58\u50a8\u6743\u9650\u540e\u91cd\u8bd5");
    }
}
