/*
 * Drives a detail screen for one SwglDetailInfo record. loadDetail fetches the record, stores it
 * in detailInfo and tells the view to render it. The other request methods send edits, approvals,
 * added process items and status changes through the model, pass failures to errorHandler, and on
 * success post a ValueHolder event under the "notice/page" tag. File access goes through
 * PermissionUtil.externalStorage: requestSignPermission opens the sign page once storage is
 * granted. downloadFile hands the work to DownloadPermissionCallback, which fetches the file and
 * lets DownloadSubscriber open it or scan it.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.talrivex.modulenotice.contract.NoticeSignView;
import com.talrivex.modulenotice.contract.SwglDetailModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.mediascanner.MediaScanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SWGLDetailPresenter extends BasePresenter<SwglDetailModel, NoticeSignView> {
    /**
     * Passed to every ErrorHandleSubscriber and to both PermissionUtil calls; onDestroy sets it to
     * null.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    RxPermissions rxPermissions;
    /**
     * Null until loadDetail gets a successful response, and replaced by each later success;
     * getDetailInfo returns it as is.
     */
    SwglDetailInfo detailInfo;

    public SWGLDetailPresenter(SwglDetailModel model, NoticeSignView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The first subscribeOn(io) runs the fetch on the io scheduler. The later
     * subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
     * doFinally hides loading after success, error or disposal, and bindToLifecycle ties the
     * request to the view. On a non-success response the server message is shown and detailInfo
     * keeps its earlier value.
     */
    public void loadDetail(String swglId, int step) {
        this.mModel.fetchSwglDetailById(swglId, step)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> this.mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> this.mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SwglDetailInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SwglDetailInfo> value) {
                        if (value.isSuccess()) {
                            SWGLDetailPresenter.this.detailInfo = value.getResult();
                            SWGLDetailPresenter.this.mRootView.showViewByData();
                        } else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });

    }

    public SwglDetailInfo getDetailInfo() {
        return detailInfo;
    }

    /**
     * Only a grant reaches the view. Both denial callbacks, including never-ask-again, show the
     * same toast and nothing else.
     */
    public void requestSignPermission() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.jumpToSignPage();
            }

            @Override
            public void onRequestPermissionFailure(List<String> restricted) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ToastUtils.showShort("请授权本地存储权限后重试");
            }
        }, rxPermissions, errorHandler);
    }

    /**
     * filePath and isOpen wait in the callback, so nothing is fetched unless storage permission is
     * granted.
     */
    public void downloadFile(String filePath, boolean isOpen) {
        PermissionUtil.externalStorage(new DownloadPermissionCallback(this, filePath, isOpen), rxPermissions, errorHandler);
    }

    /**
     * An empty or null remark returns at once, so no request is sent and the view stays open.
     * Otherwise swglId and remark go to deleteSwgl. Success shows a toast, posts
     * ValueHolder(20009) and closes the view, while failure shows the server message.
     */
    public void approveNotice(String swglId, String remark) {
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        this.mModel.deleteSwgl(swglId, remark)
                .compose(RxUtils.applySchedulers(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.isSuccess()) {
                            ToastUtils.showShort("签批成功");
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });
    }

    /**
     * Needs a non-empty swglId. It uses the explicit loading chain bound to the view lifecycle
     * rather than RxUtils.applySchedulers, and on success it posts the same 20009 event and closes
     * the view.
     */
    public void addItems(List<Map<String, Object>> processItems, String swglId) {
        if (TextUtils.isEmpty(swglId)) {
            return;
        }
        this.mModel.submitSwglFlow(processItems, swglId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> this.mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> this.mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.isSuccess()) {
                            ToastUtils.showShort("添加成功");
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });

    }

    /**
     * Needs a non-empty id. value and nodeCode go to saveSwgl, and the response is handled like
     * approveNotice except for the toast text.
     */
    public void submitForm(Map<String, Object> value, String nodeCode, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.mModel.saveSwgl(value, nodeCode, id)
                .compose(RxUtils.applySchedulers(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.isSuccess()) {
                            ToastUtils.showShort("成功");
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                            mRootView.killMyself();
                        } else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }
                });

    }

    /**
     * Unlike submitForm, success neither shows a toast nor closes the view, and a non-success
     * response is ignored. Only the 20009 event is posted.
     */
    public void saveRecord(Map<String, Object> value, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.mModel.updateSwgl(value, id)
                .compose(RxUtils.applySchedulers(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20009), "notice/page");
                        }
                    }
                });
    }

    /**
     * No argument is checked here. The server message is always shown, success or not, and success
     * posts ValueHolder(20010) and leaves the view open.
     */
    public void updateStatus(int status, String swglId, String nodeCode) {
        this.mModel.submitSwglAction(status, swglId, nodeCode)
                .compose(RxUtils.applySchedulers(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse value) {
                        ToastUtils.showShort(value.getMsg());
                        if (value.isSuccess()) {
                            EventBus.getDefault().post(new ValueHolder(20010), "notice/page");
                        }
                    }
                });
    }

    /**
     * Static, so it reaches mModel, mRootView and errorHandler only through the stored presenter.
     */
    static class DownloadPermissionCallback implements PermissionUtil.RequestPermission {
        final SWGLDetailPresenter presenter;
        final String filePath;
        final boolean openFile;

        DownloadPermissionCallback(SWGLDetailPresenter swglDetailPresenter, String filePath, boolean openFile) {
            this.presenter = swglDetailPresenter;
            this.filePath = filePath;
            this.openFile = openFile;
        }

        @Override
        public void onRequestPermissionSuccess() {
            // filePath is sent to fetchSwglDetail. Loading is shown only when the file is to be
            // opened, but hideLoading runs in doFinally in both cases.
            this.presenter.mModel.fetchSwglDetail(filePath)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if (openFile) {
                            presenter.mRootView.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> presenter.mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(this.presenter.mRootView))
                    .subscribe(new DownloadSubscriber(this, presenter.errorHandler));

        }


        @Override
        public void onRequestPermissionFailure(List<String> restricted) {
            ToastUtils.showShort("请授权本地存储权限后重试");
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
            ToastUtils.showShort("请授权本地存储权限后重试");
        }
    }

    /**
     * On success the response message is used as a path. With openFile it goes to openFileByPath
     * together with the requested filePath; otherwise a new MediaScanner built from the view's
     * activity scans it. A non-success response shows that message as a toast instead.
     */
    static class DownloadSubscriber extends ErrorHandleSubscriber<BaseResponse> {
        final DownloadPermissionCallback callback;

        DownloadSubscriber(DownloadPermissionCallback downloadPermissionCallback, RxErrorHandler errorHandler) {
            super(errorHandler);
            this.callback = downloadPermissionCallback;
        }

        @Override
        public void onNext(BaseResponse value) {
            if (value.isSuccess()) {
                if (callback.openFile) {
                    callback.presenter.mRootView.openFileByPath(callback.filePath, value.getMsg());
                } else {
                    MediaScanner mediaScannerConnection = new MediaScanner(callback.presenter.mRootView.getActivity());
                    mediaScannerConnection.scan(value.getMsg());
                }
            } else {
                ToastUtils.showShort(value.getMsg());
            }
        }
    }
}
